// Stand-in for com.pingplusplus.android.HttpErrorInfo (Ping++ SDK, not served): only the type is used (HttpResult holds one).
package com.pingplusplus.android;

public class HttpErrorInfo { }
