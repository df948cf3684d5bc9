/*
 * Classifies the integer status codes made by CfgMapper.cfgCodeToInt by decoding each one back to
 * the SDK enum and testing that. Unknown codes decode to FAIL_CONNECT_ERROR.
 */
package app.sdk.config.impl;

import com.brilavan.core.kinetic.api.Constant;

import app.api.sdk.kinetic.CfgStatusChecker;

/**
 * 配置状态判定。
 */
public final class CfgStatusCheckerImpl implements CfgStatusChecker {

    @Override
    public boolean isSuccess(int status) {
        return CfgMapper.intToCfgCode(status) == Constant.CFGCODE.SUCCESS;
    }

    @Override
    public boolean isNetworkFailure(int status) {
        // Five of the nine statuses count as network failures. Code 7 (FAIL_DEBUG) returns false,
        // while an unknown code such as 42 returns true.
        switch (CfgMapper.intToCfgCode(status)) {
            case FAIL_NET:
            case FAIL_CONNECT_ERROR:
            case FAIL_CONFIG_ERROR:
            case FAIL_APIGET:
            case FAIL_ADFLAG:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isTaskingFailure(int status) {
        return CfgMapper.intToCfgCode(status) == Constant.CFGCODE.FAIL_TASKING;
    }

    @Override
    public boolean isExpired(int status) {
        return CfgMapper.intToCfgCode(status) == Constant.CFGCODE.FAIL_EXPIRES;
    }
}
