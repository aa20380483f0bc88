package com.valvabex.zhixiaomei;

import com.valvabex.zhixiaomei.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the job tests: each test starts as on a fresh install, against the backend stand-in
 * with its data file's records only, and ends by letting late replies land and closing the
 * screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.server();
    }

    @After
    public void settle() {
        AppTestSupport.settle();
        System.clearProperty("zhixiaomei.location");
    }
}
