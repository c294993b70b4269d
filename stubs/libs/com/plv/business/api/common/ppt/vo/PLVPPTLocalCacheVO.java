// Stand-in for the Polyv live SDK (com.plv.*): a PPT cached on the device.
package com.plv.business.api.common.ppt.vo;

public class PLVPPTLocalCacheVO {
}
