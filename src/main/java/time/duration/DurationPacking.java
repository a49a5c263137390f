/*
 * Encodes a duration into one long whose low bit gives the unit: 0 means the upper bits hold
 * nanoseconds and 1 means they hold milliseconds. The public of/to methods delegate to private
 * packers. packMillis, packNanosChecked and ofUnitLong keep values that fit the nanosecond range
 * in nanoseconds and otherwise fall back to milliseconds, with DurationConversionKt doing unit
 * conversions.
 */
package time.duration;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.LongRange;
import kotlin.ranges.RangesKt;
import kotlin.time.DurationUnit;

public final class DurationPacking {
   public static final long ofNanosWithInt(long nanos, int unit) {
      return packNanosWithInt(nanos, unit);
   }

   public static final long ofInfinite(long nanos) {
      return packInfinite(nanos);
   }

   public static final long ofMillis(long millis) {
      return packMillis(millis);
   }

   public static final long ofNanos(long nanos) {
      return packNanos(nanos);
   }

   public static final long ofNanosChecked(long nanos) {
      return packNanosChecked(nanos);
   }

   public static final long toNanos(long millis) {
      return millisToNanos(millis);
   }

   public static final long toMillis(long nanos) {
      return nanosToMillis(nanos);
   }

   private static final long packNanosWithInt(long nano, int unit) {
      // The int is added as the tag, so only 0 or 1 keeps the low-bit meaning; nano 5 with unit 1
      // gives 11.
      return (nano << 1) + unit;
   }

   // Low bit 1 marks a value stored in milliseconds
   private static final long packInfinite(long milli) {
      // Does no range check itself; packMillis and ofUnitLong clamp to ±4611686018427387903 first
      // so the shift keeps the sign. For example, 3 ms packs to 7.
      return (milli << 1) + 1L;
   }

   private static final long packMillis(long milli) {
      // Millis within ±4611686018426 still fit as nanoseconds after multiplying by 1000000, so
      // they stay exact; 5 ms becomes 5000000 ns and packs to 10000000.
      return (new LongRange(-4611686018426L, 4611686018426L)).contains(milli)
         ? packNanos(millisToNanos(milli))
         : packInfinite(RangesKt.coerceIn(milli, -4611686018427387903L, 4611686018427387903L));
   }

   // Low bit 0 marks a value stored in nanoseconds
   private static final long packNanos(long nano) {
      return nano << 1;
   }

   private static final long packNanosChecked(long nano) {
      // Beyond ±4611686018426999999 ns the value is truncated to milliseconds; 5000000000000000000
      // ns becomes 5000000000000 ms and packs to 10000000000001.
      return (new LongRange(-4611686018426999999L, 4611686018426999999L)).contains(nano) ? packNanos(nano) : packInfinite(nanosToMillis(nano));
   }

   private static final long millisToNanos(long millis) {
      return millis * 1000000L;
   }

   private static final long nanosToMillis(long nanos) {
      return nanos / 1000000L;
   }

   public static final long ofUnitInt(int value, DurationUnit unit) {
      Intrinsics.checkNotNullParameter(unit, "unit");
      // DurationUnit is ordered from NANOSECONDS up, so this branch covers units up to SECONDS,
      // where any int fits in nanoseconds: 2147483647 s is about 2.1e18 ns.
      return  unit.compareTo(DurationUnit.SECONDS) <= 0
         ? packNanos(DurationConversionKt.convertDuration(
            value, unit, DurationUnit.NANOSECONDS
         ))
         : ofUnitLong(value, unit);
   }

   public static final long ofUnitLong(long value, DurationUnit unit) {
      Intrinsics.checkNotNullParameter(unit, "unit");
      // The largest in-range magnitude expressed in the caller's unit, truncated; for HOURS it is
      // 1281023.
      long maxNsInUnit = DurationConversionKt.convertDuration(
         4611686018426999999L, DurationUnit.NANOSECONDS, unit
      );
      // Out-of-range values go to milliseconds with TimeUnit saturation, then get clamped; 2000000
      // hours becomes 7200000000000 ms, stored with tag 1.
      return (new LongRange(-maxNsInUnit, maxNsInUnit)).contains(value)
         ? packNanos(DurationConversionKt.convertDuration(value, unit, DurationUnit.NANOSECONDS))
         : packInfinite(RangesKt.coerceIn(DurationConversionKt.convertUnit(value, unit, DurationUnit.MILLISECONDS), -4611686018427387903L, 4611686018427387903L));
   }
}
