/*
 * Stateless static helpers grouped around layout measurement. They cover hash-mixing steps, string
 * builders (DeltaCounter.toString uses one), argument checks and resource release. Each intrinsic
 * size query wraps one or more SemanticsWrapper values in Min or Max, Width or Height requests,
 * makes a single measure call under one fixed constraint, and keeps just one dimension of the
 * result. The dp, sp and px conversions read and write packed longs and pass a sentinel constant
 * through unchanged. One helper runs a block on the main coroutine dispatcher. No method reads
 * state left by another, so calls need no order.
 */
package ui.measure;

import app.dispatch.DelegatingCallback;

import exceptions.ExceptionFactory;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Intrinsics;

import db.ColorValue;
import db.ColorValues;

import text.TextStyle;

import jobs.JobHolder;
import jobs.JobSource;

import codec.DecodedBytes;
import codec.Decoder;
import codec.Encoding;

import unit.ActivityKey;
import unit.ConstraintsFactory;
import unit.DpUnits;
import unit.PackedSize;
import unit.StringResources;
import unit.TextUnitPacking;
import unit.TextUnitType;
import unit.UnitChecks;

import layout.IntrinsicDimension;
import layout.IntrinsicDimensionList;
import layout.IntrinsicRequest;
import layout.IntrinsicSize;
import layout.IntrinsicSizeList;
import layout.MeasureContext;
import layout.Measurable;
import layout.MeasurePolicy;
import layout.SemanticsResult;
import layout.SemanticsWrapper;

import androidx.compose.ui.CombinedModifier;
import focus.FocusNode;

import node.DefaultValues;
import node.Owner;
import node.SemanticsIntrinsicDimension;
import node.SemanticsIntrinsicSize;
import node.SemanticsProperties;

import callbacks.Callback;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import fontscale.FontScale;
import fontscale.FontScales;

import androidx.compose.ui.geometry.Size;

import support.IntChecks;
import support.Logger;

public abstract class LayoutHelpers {
    /**
     * One step of a running hash: the float's bits plus seed, times multiplier, wrapping on int
     * overflow. floatToIntBits maps every NaN to one value but keeps 0.0f and -0.0f distinct.
     */
    public static int hashFloat(float value, int seed, int multiplier) {
        return (Float.floatToIntBits(value) + seed) * multiplier;
    }

    public static int hashObject(TextStyle textStyle, int seed, int multiplier) {
        return (textStyle.hashCode() + seed) * multiplier;
    }

    /**
     * Example: hashString("a", 7, 31) is (97 + 7) * 31 = 3224. Passing each result on as the next
     * seed chains several fields into one hash.
     */
    public static int hashString(String str, int seed, int multiplier) {
        return (str.hashCode() + seed) * multiplier;
    }

    public static ExceptionFactory requireNamed(String name) {
        // Throws NullPointerException when name is null; the name is not used beyond that check.
        Intrinsics.checkNotNull(name);
        return new ExceptionFactory(0);
    }

    public static ClassCastException indexOutOfBounds(int index, java.util.ArrayList list) {
        // Only the side effects of this line act: get throws IndexOutOfBoundsException for an
        // index outside 0..size-1, and getClass throws NullPointerException for a null element.
        // The ClassCastException is returned, not thrown.
        list.get(index).getClass();
        return new ClassCastException();
    }

    public static String appendInt(int value, String str) {
        return new java.lang.StringBuilder(str).append(value).toString();
    }

    public static String concatMixed(String str, int i1, String s2, int i2) {
        return new java.lang.StringBuilder(str).append(i1).append(s2).append(i2).toString();
    }

    public static String concat(String s1, String s2) {
        return new java.lang.StringBuilder(s1).append(s2).toString();
    }

    public static String appendFloatChar(java.lang.StringBuilder builder, float value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    /**
     * DeltaCounter.toString closes its prefix with ')' here, so count 5 gives
     * DeltaCounter(count=5).
     */
    public static String appendIntChar(java.lang.StringBuilder builder, int value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    public static java.lang.StringBuilder buildInterleaved(int i1, int i2, String s1, String s2, String s3) {
        // Arguments are appended as s1, i1, s2, i2, s3, not in parameter order, and the builder is
        // returned open so more can be appended.
        return new java.lang.StringBuilder(s1).append(i1).append(s2).append(i2).append(s3);
    }

    public static java.lang.StringBuilder buildWithInt(String str, int i1, String s2) {
        return new java.lang.StringBuilder(str).append(i1).append(s2);
    }

    public static java.lang.StringBuilder buildFour(String s1, String s2, String s3, String s4, String s5) {
        // Five strings are joined in parameter order, and the builder is returned without calling
        // toString.
        return new java.lang.StringBuilder(s1).append(s2).append(s3).append(s4).append(s5);
    }

    public static void validateAll(int i1, int i2, int i3, int i4, int i5) {
        // The values are checked one by one in order, i1 through i5.
        IntChecks.requireNonNegative(i1);
        IntChecks.requireNonNegative(i2);
        IntChecks.requireNonNegative(i3);
        IntChecks.requireNonNegative(i4);
        IntChecks.requireNonNegative(i5);
    }

    public static void putPair(int v1, java.util.HashMap map, String k1, int v2, String k2) {
        // v1 is stored under k1 and v2 under k2 as boxed Integers. When k1 equals k2, the second
        // put wins and the map keeps v2.
        map.put(k1, v1);
        map.put(k2, v2);
    }

    // Releases the resource with whichever close or release call its type offers.
    public static void closeResource(java.lang.AutoCloseable resource) throws java.lang.Exception {
        if (resource instanceof java.lang.AutoCloseable) {
            resource.close();
        } else if (resource instanceof java.util.concurrent.ExecutorService) {
            executors.ExecutorUtils.shutdown((java.util.concurrent.ExecutorService) resource);
        } else if (resource instanceof android.content.res.TypedArray) {
            ((android.content.res.TypedArray) resource).recycle();
        } else if (resource instanceof android.media.MediaMetadataRetriever) {
            ((android.media.MediaMetadataRetriever) resource).release();
        } else if (resource instanceof android.media.MediaDrm) {
            ((android.media.MediaDrm) resource).release();
        } else if (resource instanceof android.drm.DrmManagerClient) {
            ((android.drm.DrmManagerClient) resource).release();
        } else if (resource instanceof android.content.ContentProviderClient) {
            ((android.content.ContentProviderClient) resource).release();
        } else {
            // A null resource matches no instanceof test and ends up here.
            throw new java.lang.IllegalArgumentException();
        }
    }

    public static void logWithPrefix(String str, int value, String str2) {
        // str2 goes first to Logger.log and the message is str followed by value, so ("count=", 3,
        // "Tag") logs "count=3" with "Tag".
        Logger.log(str2, new java.lang.StringBuilder(str).append(value).toString());
    }

    public static boolean invokeBooleanOne(FocusNode node, Callback callback) {
        // The callback result is cast and unboxed: a null result throws NullPointerException and a
        // non-Boolean one throws ClassCastException.
        return (Boolean) callback.invoke(node);
    }

    public static boolean invokeBooleanTwo(FocusNode node, Callback callback) {
        // Applies the same cast and unboxing as invokeBooleanOne, with the same exceptions.
        return (Boolean) callback.invoke(node);
    }

    public static long getDefaultLong() {
        DefaultValues.Companion.getClass();
        return DefaultValues.defaultLong;
    }

    public static boolean isAtLeastMin(MinimumSize minSize, long size) {
        // The bound is inclusive, so a size equal to the minimum returns true.
        return size >= minSize.getMin();
    }

    public static int intrinsicMaxHeight(Measurable measurable, Owner owner, SemanticsWrapper wrapper, int width) {
        // For a height query, width fills the second slot of ConstraintsFactory.create and the
        // other size slots are zero. The request asks for the maximum intrinsic height of wrapper
        // under the owner's layout direction, and only the height of the result is kept.
        return measurable.measure_3p2s80s(new MeasureContext(owner, owner.getLayoutDirection()), new IntrinsicRequest(wrapper, IntrinsicSize.Max, IntrinsicDimension.Height, 1), ConstraintsFactory.create(0, width, 0, 0, 13)).getHeight();
    }

    public static int intrinsicMaxHeightList(MeasurePolicy policy, SemanticsResult result, java.util.List wrappers, int width) {
        // The list is sized to the wrapper count, so it never grows while filling. An empty list
        // still makes one measure call with no requests.
        java.util.ArrayList requests = new java.util.ArrayList(wrappers.size());
        int size = wrappers.size();
        for (int i = 0; i < size; i++) {
            // Every element must be a SemanticsWrapper, or the cast throws ClassCastException.
            requests.add(new IntrinsicRequest((SemanticsWrapper) wrappers.get(i), IntrinsicSizeList.Max, IntrinsicDimensionList.Height, 0));
        }
        return policy.measure_3p2s80s(new MeasureContext(result, result.getLayoutDirection()), requests, ConstraintsFactory.create(0, width, 0, 0, 13)).getHeight();
    }

    public static int intrinsicMaxHeightAlt(SemanticsProperties properties, SemanticsResult result, SemanticsWrapper wrapper, int width) {
        // Runs the same query as intrinsicMaxHeight, routed through SemanticsProperties with the
        // semantics size and dimension enums.
        return properties.measure_3p2s80s(new MeasureContext(result, result.getLayoutDirection()), new IntrinsicRequest(wrapper, SemanticsIntrinsicSize.Max, SemanticsIntrinsicDimension.Height, 2), ConstraintsFactory.create(0, width, 0, 0, 13)).getHeight();
    }

    public static int intrinsicMaxWidth(Measurable measurable, Owner owner, SemanticsWrapper wrapper, int height) {
        // Width queries mirror the height ones: height goes in the fourth constraint slot and the
        // width of the result is returned.
        return measurable.measure_3p2s80s(new MeasureContext(owner, owner.getLayoutDirection()), new IntrinsicRequest(wrapper, IntrinsicSize.Max, IntrinsicDimension.Width, 1), ConstraintsFactory.create(0, 0, 0, height, 7)).getWidth();
    }

    public static int intrinsicMaxWidthList(MeasurePolicy policy, SemanticsResult result, java.util.List wrappers, int height) {
        java.util.ArrayList requests = new java.util.ArrayList(wrappers.size());
        int size = wrappers.size();
        for (int i = 0; i < size; i++) {
            requests.add(new IntrinsicRequest((SemanticsWrapper) wrappers.get(i), IntrinsicSizeList.Max, IntrinsicDimensionList.Width, 0));
        }
        return policy.measure_3p2s80s(new MeasureContext(result, result.getLayoutDirection()), requests, ConstraintsFactory.create(0, 0, 0, height, 7)).getWidth();
    }

    public static int intrinsicMaxWidthAlt(SemanticsProperties properties, SemanticsResult result, SemanticsWrapper wrapper, int height) {
        return properties.measure_3p2s80s(new MeasureContext(result, result.getLayoutDirection()), new IntrinsicRequest(wrapper, SemanticsIntrinsicSize.Max, SemanticsIntrinsicDimension.Width, 2), ConstraintsFactory.create(0, 0, 0, height, 7)).getWidth();
    }

    public static int intrinsicMinHeight(Measurable measurable, Owner owner, SemanticsWrapper wrapper, int width) {
        // Each Min variant differs from its Max twin only in the size enum given to
        // IntrinsicRequest.
        return measurable.measure_3p2s80s(new MeasureContext(owner, owner.getLayoutDirection()), new IntrinsicRequest(wrapper, IntrinsicSize.Min, IntrinsicDimension.Height, 1), ConstraintsFactory.create(0, width, 0, 0, 13)).getHeight();
    }

    public static int intrinsicMinHeightList(MeasurePolicy policy, SemanticsResult result, java.util.List wrappers, int width) {
        java.util.ArrayList requests = new java.util.ArrayList(wrappers.size());
        int size = wrappers.size();
        for (int i = 0; i < size; i++) {
            requests.add(new IntrinsicRequest((SemanticsWrapper) wrappers.get(i), IntrinsicSizeList.Min, IntrinsicDimensionList.Height, 0));
        }
        // Sends one request per wrapper in list order within a single call, and reads the height
        // of the combined result.
        return policy.measure_3p2s80s(new MeasureContext(result, result.getLayoutDirection()), requests, ConstraintsFactory.create(0, width, 0, 0, 13)).getHeight();
    }

    public static int intrinsicMinHeightAlt(SemanticsProperties properties, SemanticsResult result, SemanticsWrapper wrapper, int width) {
        return properties.measure_3p2s80s(new MeasureContext(result, result.getLayoutDirection()), new IntrinsicRequest(wrapper, SemanticsIntrinsicSize.Min, SemanticsIntrinsicDimension.Height, 2), ConstraintsFactory.create(0, width, 0, 0, 13)).getHeight();
    }

    public static int intrinsicMinWidth(Measurable measurable, Owner owner, SemanticsWrapper wrapper, int height) {
        return measurable.measure_3p2s80s(new MeasureContext(owner, owner.getLayoutDirection()), new IntrinsicRequest(wrapper, IntrinsicSize.Min, IntrinsicDimension.Width, 1), ConstraintsFactory.create(0, 0, 0, height, 7)).getWidth();
    }

    public static int intrinsicMinWidthList(MeasurePolicy policy, SemanticsResult result, java.util.List wrappers, int height) {
        java.util.ArrayList requests = new java.util.ArrayList(wrappers.size());
        int size = wrappers.size();
        for (int i = 0; i < size; i++) {
            requests.add(new IntrinsicRequest((SemanticsWrapper) wrappers.get(i), IntrinsicSizeList.Min, IntrinsicDimensionList.Width, 0));
        }
        // Sends one request per wrapper in list order within a single call, and reads the width of
        // the combined result.
        return policy.measure_3p2s80s(new MeasureContext(result, result.getLayoutDirection()), requests, ConstraintsFactory.create(0, 0, 0, height, 7)).getWidth();
    }

    public static int intrinsicMinWidthAlt(SemanticsProperties properties, SemanticsResult result, SemanticsWrapper wrapper, int height) {
        return properties.measure_3p2s80s(new MeasureContext(result, result.getLayoutDirection()), new IntrinsicRequest(wrapper, SemanticsIntrinsicSize.Min, SemanticsIntrinsicDimension.Width, 2), ConstraintsFactory.create(0, 0, 0, height, 7)).getWidth();
    }

    public static DecodedBytes decodeBytes(Decoder decoder, byte[] bytes, int length) {
        ColorValue colorBuilder = ColorValues.create();
        // Decodes bytes from index 0 up to length with Encoding.CHARSET. The builder handed to the
        // callback is read once decode returns, and its bytes become the result.
        decoder.decode(bytes, 0, length, Encoding.CHARSET, new DelegatingCallback(18, colorBuilder));
        return new DecodedBytes(colorBuilder.getBytes());
    }

    public static int dpToPxInt(ActivityKey density, float dp) {
        float px = density.dpToPx(dp);
        // Infinite px maps to Integer.MAX_VALUE. Finite values round half up, so 10.5f gives 11
        // and 10.4f gives 10.
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    public static Modifier chain(Modifier outer, Modifier inner) {
        // This is an identity check: chaining onto Modifier.Companion returns outer itself, so no
        // CombinedModifier is allocated for an empty inner.
        return inner == Modifier.Companion ? outer : new CombinedModifier(outer, inner);
    }

    public static float spToPxFloat(long sp, ActivityKey density) {
        float spVal;
        long unitType = TextUnitPacking.type(sp);
        TextUnitType.Companion.getClass();
        // Any packed unit whose type differs from the constant goes to UnitChecks.fail before its
        // value is read.
        if (!TextUnitType.matches(unitType, 4294967296L)) {
            UnitChecks.fail("Only Sp can convert to Px");
        }
        float[] table = FontScales.table;
        // From a font scale of 1.03 on, a lookup table may supply the conversion.
        if (density.getFontScale() >= 1.03f) {
            FontScale scale = FontScales.lookup(density.getFontScale());
            spVal = TextUnitPacking.value(sp);
            // When the table has no entry for the scale, the plain linear product is used instead.
            return scale != null ? scale.spToPx(spVal) : density.getFontScale() * spVal;
        }
        spVal = TextUnitPacking.value(sp);
        // Below 1.03 the value scales linearly, so 12 at font scale 1.0 gives 12.0.
        return spVal * density.getFontScale();
    }

    public static long packedDpOffsetToPx(long packedDpOffset, ActivityKey density) {
        // A value equal to this constant is returned unchanged rather than converted.
        if (packedDpOffset != 9205357640488583168L) {
            // The high 32 bits hold x as float bits and the low 32 bits hold y. Each half is
            // converted separately and packed again.
            int xInt = (int) (packedDpOffset >> 32);
            float xPx = density.dpToPxRaw(Float.intBitsToFloat(xInt));
            int yInt = (int) (packedDpOffset & 0xFFFFFFFFL);
            float yPx = density.dpToPxRaw(Float.intBitsToFloat(yInt));
            return StringResources.pack(xPx, yPx);
        }
        PackedSize.Companion.getClass();
        return 9205357640488583168L;
    }

    public static float spToPxSimple(long sp, ActivityKey density) {
        long unitType = TextUnitPacking.type(sp);
        TextUnitType.Companion.getClass();
        if (!TextUnitType.matches(unitType, 4294967296L)) {
            UnitChecks.fail("Only Sp can convert to Px");
        }
        // Converts in two steps, sp to dp and then dp to px, instead of using the font scale
        // lookup in spToPxFloat.
        float dp = density.spToDp(sp);
        return density.dpToPx(dp);
    }

    // Packs the converted width and height as float bits into one long.
    public static long dpSizeToPxPacked(long packedDpSize, ActivityKey density) {
        if (packedDpSize != 9205357640488583168L) {
            float wPx = density.dpToPx(PackedSize.width(packedDpSize));
            int wBits = Float.floatToRawIntBits(wPx);
            long wLong = ((long) wBits) << 32;
            float hPx = density.dpToPx(PackedSize.height(packedDpSize));
            // The mask drops sign extension from the int bits. Without it, a negative height,
            // whose sign bit is set, would fill the upper half with ones and overwrite the width
            // on the OR.
            long hBits = Float.floatToRawIntBits(hPx) & 4294967295L;
            return wLong | hBits;
        }
        Size.Companion.getClass();
        return 9205357640488583168L;
    }

    public static long pxToSpPacked(ActivityKey density, float px) {
        float spVal;
        FontScale scale;
        float[] table = FontScales.table;
        if (density.getFontScale() >= 1.03f) {
            scale = FontScales.lookup(density.getFontScale());
            // This is the inverse of spToPxFloat: a table entry converts through its own curve,
            // and otherwise px is divided by the font scale. For example, 24 px at scale 1.03 with
            // no entry gives about 23.3.
            spVal = scale != null ? scale.pxToSp(px) : px / density.getFontScale();
        } else {
            spVal = px / density.getFontScale();
        }
        // The result carries the same type constant that spToPxFloat and spToPxSimple accept.
        return DpUnits.pack(spVal, 4294967296L);
    }

    public static Object executeOnMain(JobSource source, kotlin.jvm.functions.Function1 block) {
        CoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // The source must be a JobHolder or the cast throws ClassCastException. The block is
        // executed with Dispatchers.Main.
        java.lang.Object jobResult = ((JobHolder) source).execute(mainDispatcher, block);
        // Whatever the job returns is passed back as is, with no cast.
        return jobResult;
    }

    public static float scaleAndOffset(float value, float offset, float scale, float padding) {
        // The offset is subtracted before scaling and the padding is added after. For value 10,
        // offset 2, scale 3 and padding 1 this gives (10 - 2) * 3 + 1 = 25.
        return (value - offset) * scale + padding;
    }
}
