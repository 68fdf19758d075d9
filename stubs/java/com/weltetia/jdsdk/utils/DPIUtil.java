/* Stand-in for the host platform's screen metrics (jdsdk.utils): the same as sdk.utils.DPIUtil. */
package com.weltetia.jdsdk.utils;

public class DPIUtil extends com.weltetia.sdk.utils.DPIUtil {
}
