/*
 * Converts the SDK's config type and status enums to fixed integer codes and back, so callers
 * outside the SDK can pass plain ints. The status mapping uses the same numbering, 0 to 8, in both
 * directions.
 */
package app.sdk.config.impl;

import com.brilavan.core.kinetic.api.Constant;

import kotlin.NoWhenBranchMatchedException;

/**
 * 配置类型、状态码与整数之间的映射。
 */
public final class CfgMapper {

    /**
     * Maps the four config types to 0 through 3. Any other enum constant throws
     * NoWhenBranchMatchedException, and a null type throws NullPointerException when the switch
     * runs.
     */
    public static final int cfgTypeToInt(Constant.CFGTYPE type) {
        switch (type) {
            case CTYPE_MM:
                return 0;
            case CTYPE_AD:
                return 1;
            case CTYPE_XYX:
                return 2;
            case CTYPE_GAME:
                return 3;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Numbers each status by its position, from SUCCESS at 0 to FAIL_ADFLAG at 8, so
     * intToCfgCode(cfgCodeToInt(c)) returns c for all nine.
     */
    public static final int cfgCodeToInt(Constant.CFGCODE status) {
        switch (status) {
            case SUCCESS:
                return 0;
            case FAIL_TASKING:
                return 1;
            case FAIL_EXPIRES:
                return 2;
            case FAIL_NET:
                return 3;
            case FAIL_CONNECT_ERROR:
                return 4;
            case FAIL_CONFIG_ERROR:
                return 5;
            case FAIL_APIGET:
                return 6;
            case FAIL_DEBUG:
                return 7;
            case FAIL_ADFLAG:
                return 8;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Reverses cfgCodeToInt. An unknown number such as 9 or -1 falls back to FAIL_CONNECT_ERROR
     * instead of throwing, so CfgStatusCheckerImpl counts it as a network failure.
     */
    public static final Constant.CFGCODE intToCfgCode(int value) throws IllegalStateException {
        switch (value) {
            case 0:
                return Constant.CFGCODE.SUCCESS;
            case 1:
                return Constant.CFGCODE.FAIL_TASKING;
            case 2:
                return Constant.CFGCODE.FAIL_EXPIRES;
            case 3:
                return Constant.CFGCODE.FAIL_NET;
            case 4:
                return Constant.CFGCODE.FAIL_CONNECT_ERROR;
            case 5:
                return Constant.CFGCODE.FAIL_CONFIG_ERROR;
            case 6:
                return Constant.CFGCODE.FAIL_APIGET;
            case 7:
                return Constant.CFGCODE.FAIL_DEBUG;
            case 8:
                return Constant.CFGCODE.FAIL_ADFLAG;
            default:
                return Constant.CFGCODE.FAIL_CONNECT_ERROR;
        }
    }
}
