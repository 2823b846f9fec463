/*
 * Groups request descriptors as constants, each pairing a request path with a version string
 * passed to ApiEntity. They cover debug ping, account and device binding and sharing, message
 * query, delete and count, device properties and events, notice switches, the thing model and
 * product status, and scenes. The class has no methods or state; callers read these fields to
 * choose which path and version to send.
 */
package com.galtador.mjk.model.http.api;

import com.galtador.mjk.model.entity.ApiEntity;

/**
 * Http api 数据配置类
 *
 */

public class FeiyanApi {
	// 调试心跳
	public static final ApiEntity DEBUG_PING = new ApiEntity("/kit/debug/ping", "1.0.0");

	// 获取账号绑定的设备
	public static final ApiEntity LIST_BIND_ACCOUNT = new ApiEntity("/uc/listBindingByAccount", "1.0.2");
	// 获取APPKEY 信息
	public static final ApiEntity GET_BY_APPKEY = new ApiEntity("/thing/productInfo/getByAppKey", "1.1.5");
	// 获取类目信息
	public static final ApiEntity GET_BY_CATEGORY = new ApiEntity("/thing/productInfo/getByCategory", "1.1.3");
	// 生成二维码分享的二维码
	public static final ApiEntity SHARE_QR = new ApiEntity("/uc/generateShareQrCode", "1.0.2");
	// 删除绑定设备
	public static final ApiEntity UNBIND_DEV = new ApiEntity("/uc/unbindAccountAndDev", "1.0.2");
	// 修改设备昵称
	public static final ApiEntity SET_DEV_NICKNAME = new ApiEntity("/uc/setDeviceNickName", "1.0.2");
	// 获取设备的绑定关系
	public static final ApiEntity LIST_BIND_DEV = new ApiEntity("/uc/listBindingByDev", "1.0.2");
    // 管理员解除绑定
    public static final ApiEntity UNBIND_DEV_MANAGER = new ApiEntity("/uc/unbindByManager", "1.0.2");
    // 扫描分享二维码绑定
    public static final ApiEntity BIND_BY_QR = new ApiEntity("/uc/scanBindByShareQrCode", "1.0.2");
    
    //消息查询接口
    public static final ApiEntity MSG_QUERY = new ApiEntity("/message/center/record/query", "1.0.6");
    // 单条或者批量删除消息
    public static final ApiEntity MSG_DELETE = new ApiEntity("/message/center/record/delete", "1.0.1");
    // 设备消息数目统计
    public static final ApiEntity MSG_COUNT = new ApiEntity("/message/center/record/messagetype/count", "1.0.6");
    
    /**
     * Path for writing device properties; DEV_GET below reads them from the same
     * "/thing/properties" group.
     */
    public static final ApiEntity DEV_SET = new ApiEntity("/thing/properties/set", "1.0.2");
    /**
     * Binding path under "/awss/enrollee", separate from the "/uc" binding and unbinding paths
     * above.
     */
    public static final ApiEntity DEV_BIND = new ApiEntity("/awss/enrollee/user/bind", "1.0.2");
    // 获取设备最新属性
    public static final ApiEntity DEV_GET = new ApiEntity("/thing/properties/get", "1.0.2");
    // 获取设备事件
    public static final ApiEntity DEV_EVENT = new ApiEntity("/thing/events/get", "1.0.2");
    // 开关设置列表
    public static final ApiEntity NOTICH_SWITCH_SETTING = new ApiEntity("/message/center/device/notice/list", "1.0.5");

    //获取设备物模型
    public static final ApiEntity TSL_GET = new ApiEntity("/thing/tsl/get", "1.0.2");
    // 获取产品属性状态信息
    public static final ApiEntity STATUS_GET = new ApiEntity("/thing/status/get", "1.0.2");
    
    // 场景能力列表获取
    public static final ApiEntity SCENCE_ABILITY_LIST = new ApiEntity("/iotid/scene/ability/list", "1.0.2");
    // 创建场景
    public static final ApiEntity SCENCE_CREATE = new ApiEntity("/scene/create", "1.0.2");
}
