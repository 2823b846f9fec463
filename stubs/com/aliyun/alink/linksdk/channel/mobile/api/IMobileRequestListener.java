package com.aliyun.alink.linksdk.channel.mobile.api;

// Stand-in for the Aliyun IoT SDK (not served by any registry): IMobileRequestListener.

import com.aliyun.alink.linksdk.channel.core.base.AError;

public interface IMobileRequestListener {
    void onSuccess(String code);

    void onFailure(AError error);
}
