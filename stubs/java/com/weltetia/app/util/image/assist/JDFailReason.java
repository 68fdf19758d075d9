/* Stand-in for the host platform's image failure reason. */
package com.weltetia.app.util.image.assist;

public class JDFailReason {
}
