/* Stand-in for TUIKit's BaseFragment (TUIKit is not available here): the platform fragment that
 * the kit's screens extend. */
package com.tencent.qcloud.tim.uikit.base;

import android.app.Fragment;

/**
 * Base of the kit's fragments.
 */
public class BaseFragment extends Fragment {
}
