// Stand-in for the WeChat SDK's request base type (com.tencent.mm.sdk.modelbase.BaseReq).
// Differs from the real one: carries nothing (no transaction id, no bundle serialisation),
// since no request ever leaves the device.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
