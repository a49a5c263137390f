/*
 * Converts a long between two Kotlin DurationUnit values by mapping both to
 * java.util.concurrent.TimeUnit and calling TimeUnit.convert.
 */
package time.duration;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

class DurationConversionKt {
   /**
    * Null units are rejected up front. TimeUnit.convert truncates toward zero and saturates at
    * Long.MIN_VALUE or Long.MAX_VALUE on overflow; 1500 ms to seconds gives 1.
    */
   public static final long convertUnit(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
      Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
      Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
      TimeUnit targetTimeUnit = DurationUnitKt.toTimeUnit(targetUnit);
      TimeUnit sourceTimeUnit = DurationUnitKt.toTimeUnit(sourceUnit);
      return targetTimeUnit.convert(value, sourceTimeUnit);
   }

   /**
    * Same steps as convertUnit; DurationPacking uses this one for in-range values and convertUnit
    * for the fallback to milliseconds.
    */
   public static final long convertDuration(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
      Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
      Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
      TimeUnit targetTimeUnit = DurationUnitKt.toTimeUnit(targetUnit);
      TimeUnit sourceTimeUnit = DurationUnitKt.toTimeUnit(sourceUnit);
      return targetTimeUnit.convert(value, sourceTimeUnit);
   }
}
