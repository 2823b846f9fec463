package com.aliyun.iot.aep.sdk.apiclient.emuns;

// Stand-in for the Aliyun IoT SDK (not served by any registry): Scheme.

public enum Scheme {
    HTTPS
}
