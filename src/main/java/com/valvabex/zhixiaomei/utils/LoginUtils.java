/*
 * Declares an empty class with no fields or methods.
 */
package com.valvabex.zhixiaomei.utils;

public class LoginUtils {
}
