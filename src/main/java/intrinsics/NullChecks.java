/*
 * Provides static null checks that throw NullPointerException with a stack trace trimmed of this
 * class's frames, so the top frame is the calling code. checkNotNull uses the given name in its
 * message. checkParameterNotNull reads the current stack to name the method whose parameter was
 * null.
 */
package intrinsics;

import java.util.Arrays;

public class NullChecks {
  
  private NullChecks() {}
  
  /**
   * Two nulls count as equal; otherwise obj1's equals decides.
   */
  public static boolean equal(Object obj1, Object obj2) {
    return obj1 == null ? obj2 == null : obj1.equals(obj2);
  }
  
  public static void checkNotNull(Object value, String name) {
    if (value == null) {
      throw prepareException((new java.lang.NullPointerException(name + " must not be null")));
    }
  }
  
  public static void checkParameterNotNull(Object value, String paramName) {
    if (value == null) {
      throwParameterNull(paramName);
    }
  }
  
  /**
   * The index counts frames along getStackTrace, this method, throwParameterNull and
   * checkParameterNotNull; adding or removing a call level in between names the wrong method.
   */
  private static String buildNullParameterMessage(String paramName) {
    // Frame 4 is the method whose parameter was checked.
    final StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
    return  "Parameter specified as non-null is null: method " + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + paramName;
  }
  
  private static <T extends Throwable> T prepareException(T exception) {
    return trimStackTrace(exception, NullChecks.class.getName());
  }
  
  // Drops every frame up to and including the last one of the given class.
  static <T extends Throwable> T trimStackTrace(T exception, String stop) {
    final StackTraceElement[] stackTrace = exception.getStackTrace();
    final int size = stackTrace.length;
    int idx = -1;
    for (int i = 0; i < size; i++)
      if (stop.equals(stackTrace[i].getClassName())) idx = i;
    exception.setStackTrace(Arrays.copyOfRange(stackTrace, idx+1, size));
    return exception;
  }
  
  private static void throwParameterNull(String paramName) {
    throw prepareException((new java.lang.NullPointerException(buildNullParameterMessage(paramName))));
  }
}
