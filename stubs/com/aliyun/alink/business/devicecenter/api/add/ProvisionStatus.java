package com.aliyun.alink.business.devicecenter.api.add;

// Stand-in for the Aliyun IoT SDK (not served by any registry): ProvisionStatus (intermediate provisioning
// states; the stand-in reports none).

public class ProvisionStatus {
}
