/*
 * A single object whose kind field decides what each interface method does. It dispatches list
 * events to targets, compares bounds and builds measure results. It maps inputs per kind: track
 * formats from a playback engine or track provider, the time or value of a timed entry, and text
 * cues converted to and from Bundles. It also loads extractor constructors by reflection. Kind 22
 * writes every cue field and its spans into a Bundle, and kind 21 reads that layout back, using
 * fixed defaults for absent keys. Kinds 1 and 14 create helper instances of kind 16 to map track
 * entries to their formats.
 */
package app.ui.state;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;

import collect.FrozenList;
import collect.ListViews;

import decoding.ImageDecodeException;

import events.EventDispatcher;
import events.EventPayload;
import events.EventTarget;

import extraction.MediaExtractor;

import functional.Mapper;

import geometry.Bounds;

import images.BitmapDecoding;

import layout.LayoutDefaults;
import layout.MeasureFactory;
import layout.MeasureResult;

import media.MediaParseException;
import media.TrackEntry;

import nodes.Node;
import nodes.NodeVisitor;

import playback.PlaybackEngine;

import policies.Policy;

import subtitles.SubtitleGroup;

import text.AnnotationSpan;
import text.EmphasisSpan;
import text.MarkerSpan;
import text.SpanBundles;
import text.TextCue;

import timing.TimedEntry;

import tracks.TrackEvent;
import tracks.TrackProvider;

import util.Checks;
import util.Task;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Objects;

public final class SwitchDispatcher implements Cancellable, Mapper, NodeVisitor, EventDispatcher, MeasureFactory, Task, Dispatchable {
    // Selects which of the merged behaviours this instance performs.
    public final int kind;

    public SwitchDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Wraps decode failures. A MediaParseException becomes an ImageDecodeException whose message
     * carries the array length and the requested length. An IOException caught afterwards is
     * wrapped without a message.
     */
    public static Bitmap decodeImage(byte[] data, int length) throws ImageDecodeException {
        try {
            return BitmapDecoding.decode(data, length);
        } catch (MediaParseException e) {
            throw new ImageDecodeException("Could not decode image data with BitmapFactory. (data.length = " + data.length + ", input length = " + length + ")", e);
        } catch (IOException e2) {
            throw new ImageDecodeException(e2);
        }
    }

    /**
     * Kind 7 adds, 8 removes, 9 updates and 10 clears; every other kind, including 0, resets the
     * target.
     */
    @Override // events.EventDispatcher
    public void dispatch(EventTarget target, EventPayload payload) {
        switch (this.kind) {
            case 7:
                target.onAdded(payload);
                break;
            case 8:
                target.onRemoved(payload);
                break;
            case 9:
                target.onUpdated(payload);
                break;
            case 10:
                target.onCleared();
                break;
            default:
                target.onReset();
                break;
        }
    }

    /**
     * Kind 2 tests whether the bounds overlap. Any other kind tests whether the second contains
     * the first one's centre, so the result can change when the arguments are swapped.
     */
    @Override
    public boolean matches(Bounds first, Bounds second) {
        switch (this.kind) {
            case 2:
                return first.overlaps(second);
            default:
                return second.contains(first.center());
        }
    }

    /**
     * Ignores kind and always pairs the node with the layout default policy.
     */
    @Override // layout.MeasureFactory
    public MeasureResult create(Node node) {
        Policy policy = LayoutDefaults.DEFAULT_POLICY;
        return new MeasureResult(node, policy);
    }

    /**
     * Does nothing for any kind.
     */
    @Override // app.ui.state.Cancellable
    public void cancel() {
    }

    /**
     * Reports disabled for every kind.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * Casts the input to the type its kind expects, so a mismatched input fails with
     * ClassCastException. Kinds without their own case fall to the default, which treats the input
     * as a TimedEntry.
     */
    @Override
    public Object apply(Object input) {
        switch (this.kind) {
            case 1: {
                // Checks the engine's thread before reading its playback items. The items' formats
                // are then copied into a frozen list through a kind 16 mapper.
                PlaybackEngine engine = (PlaybackEngine) input;
                engine.verifyThread();
                return FrozenList.copyOf(ListViews.transform(engine.playbackInfo.items, new SwitchDispatcher(16)));
            }
            case 13:
                // Returns the simple class name of the object the extractor wraps.
                return ((MediaExtractor) input).underlying().getClass().getSimpleName();
            case 14:
                // Same format mapping as kind 1, but reading the provider's current tracks with no
                // thread check.
                return FrozenList.copyOf(ListViews.transform(((TrackProvider) input).currentTracks().items, new SwitchDispatcher(16)));
            case 16:
                return ((TrackEntry) input).format;
            case 18:
                // Only the cast is checked; the same object is returned.
                return (SubtitleGroup) input;
            case 19:
                return ((TimedEntry) input).timeUs;
            case 20:
                return ((TimedEntry) input).value;
            case 21: {
                Bundle bundle = (Bundle) input;
                // Text is optional; when it is absent the cue gets null text and span bundles are
                // never read.
                CharSequence text = bundle.getCharSequence(TextCue.KEY_TEXT);
                if (text != null) {
                    ArrayList spanBundles = bundle.getParcelableArrayList(TextCue.KEY_SPANS);
                    if (spanBundles != null) {
                        // Spans go onto a SpannableString copy of the text. Each span bundle
                        // carries start, end, flags, a type code and optional params.
                        SpannableString spannable = SpannableString.valueOf(text);
                        text = spannable;
                        int count = spanBundles.size();
                        int index = 0;
                        while (index < count) {
                            Object item = spanBundles.get(index);
                            index++;
                            Bundle spanBundle = (Bundle) item;
                            int start = spanBundle.getInt(SpanBundles.KEY_START);
                            int end = spanBundle.getInt(SpanBundles.KEY_END);
                            int flags = spanBundle.getInt(SpanBundles.KEY_FLAGS);
                            // A missing type reads as -1. That code, like any code other than 1, 2
                            // or 3, makes the span be skipped.
                            int type = spanBundle.getInt(SpanBundles.KEY_TYPE, -1);
                            BaseBundle params = spanBundle.getBundle(SpanBundles.KEY_PARAMS);
                            // Type 1 builds an AnnotationSpan, type 2 an EmphasisSpan, and type 3
                            // a MarkerSpan that needs no params.
                            if (type != 1) {
                                if (type != 2) {
                                    if (type != 3) {
                                        continue;
                                    }
                                    spannable.setSpan(new MarkerSpan(), start, end, flags);
                                    continue;
                                }
                                // An emphasis span bundle without params throws
                                // NullPointerException here, before any values are read.
                                params.getClass();
                                spannable.setSpan(new EmphasisSpan(params.getInt(EmphasisSpan.KEY_SHAPE), params.getInt(EmphasisSpan.KEY_FILL),
                                        params.getInt(EmphasisSpan.KEY_POSITION)), start, end, flags);
                                continue;
                            }
                            params.getClass();
                            // Annotation text must be present, or requireNonNull throws; the
                            // position is read as an int.
                            spannable.setSpan(new AnnotationSpan(Objects.requireNonNull(params.getString(AnnotationSpan.KEY_TEXT)),
                                    params.getInt(AnnotationSpan.KEY_POSITION)), start, end, flags);
                        }
                    }
                } else {
                    text = null;
                }
                // Alignments are read back as serializable enums and stay null when absent.
                Layout.Alignment storedAlignment = (Layout.Alignment) bundle.getSerializable(TextCue.KEY_TEXT_ALIGNMENT);
                Layout.Alignment textAlignment = storedAlignment != null ? storedAlignment : null;
                Layout.Alignment storedMultiRowAlignment = (Layout.Alignment) bundle.getSerializable(TextCue.KEY_MULTI_ROW_ALIGNMENT);
                Layout.Alignment multiRowAlignment = storedMultiRowAlignment != null ? storedMultiRowAlignment : null;
                // A parcelled bitmap takes priority. Otherwise stored bytes are decoded, and the
                // result is null when there are no bytes or BitmapFactory cannot decode them.
                Bitmap bitmap = (Bitmap) bundle.getParcelable(TextCue.KEY_BITMAP_PARCELABLE);
                if (bitmap == null) {
                    byte[] bitmapBytes = bundle.getByteArray(TextCue.KEY_BITMAP_BYTES);
                    bitmap = bitmapBytes != null ? BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length) : null;
                }
                String lineKey = TextCue.KEY_LINE;
                boolean hasLine = bundle.containsKey(lineKey);
                // Absent float fields default to the most negative float value, and absent int
                // fields to Integer.MIN_VALUE.
                float unsetFloat = -3.4028235E38F;
                int unsetInt = Integer.MIN_VALUE;
                float line;
                int lineType;
                // Line and line type are read only as a pair. For example, a bundle with a line
                // but no line type yields line -3.4028235E38 and type Integer.MIN_VALUE.
                if (hasLine) {
                    String lineTypeKey = TextCue.KEY_LINE_TYPE;
                    if (bundle.containsKey(lineTypeKey)) {
                        line = bundle.getFloat(lineKey);
                        lineType = bundle.getInt(lineTypeKey);
                    } else {
                        line = -3.4028235E38F;
                        lineType = Integer.MIN_VALUE;
                    }
                } else {
                    line = -3.4028235E38F;
                    lineType = Integer.MIN_VALUE;
                }
                String lineAnchorKey = TextCue.KEY_LINE_ANCHOR;
                int lineAnchor = bundle.containsKey(lineAnchorKey) ? bundle.getInt(lineAnchorKey) : Integer.MIN_VALUE;
                String positionKey = TextCue.KEY_POSITION;
                float position = bundle.containsKey(positionKey) ? bundle.getFloat(positionKey) : -3.4028235E38F;
                String positionAnchorKey = TextCue.KEY_POSITION_ANCHOR;
                int positionAnchor = bundle.containsKey(positionAnchorKey) ? bundle.getInt(positionAnchorKey) : Integer.MIN_VALUE;
                String textSizeKey = TextCue.KEY_TEXT_SIZE;
                float textSize;
                int textSizeType;
                // Text size follows the same pair rule as line: both the size and its type key
                // must be present.
                if (bundle.containsKey(textSizeKey)) {
                    String textSizeTypeKey = TextCue.KEY_TEXT_SIZE_TYPE;
                    if (bundle.containsKey(textSizeTypeKey)) {
                        textSize = bundle.getFloat(textSizeKey);
                        textSizeType = bundle.getInt(textSizeTypeKey);
                    } else {
                        textSize = -3.4028235E38F;
                        textSizeType = Integer.MIN_VALUE;
                    }
                } else {
                    textSize = -3.4028235E38F;
                    textSizeType = Integer.MIN_VALUE;
                }
                String sizeKey = TextCue.KEY_SIZE;
                float size = bundle.containsKey(sizeKey) ? bundle.getFloat(sizeKey) : -3.4028235E38F;
                String bitmapHeightKey = TextCue.KEY_BITMAP_HEIGHT;
                float bitmapHeight = bundle.containsKey(bitmapHeightKey) ? bundle.getFloat(bitmapHeightKey) : unsetFloat;
                String windowColorKey = TextCue.KEY_WINDOW_COLOR;
                int windowColor;
                boolean hasWindowColor;
                // A missing window color falls back to -16777216 and is marked as not set.
                if (bundle.containsKey(windowColorKey)) {
                    windowColor = bundle.getInt(windowColorKey);
                    hasWindowColor = true;
                } else {
                    windowColor = -16777216;
                    hasWindowColor = false;
                }
                // The result is true only when the flag is true and a color key exists; a true
                // flag with no color gives false.
                boolean windowColorSet = !bundle.getBoolean(TextCue.KEY_WINDOW_COLOR_SET, false) ? false : hasWindowColor;
                String verticalTypeKey = TextCue.KEY_VERTICAL_TYPE;
                int verticalType = bundle.containsKey(verticalTypeKey) ? bundle.getInt(verticalTypeKey) : unsetInt;
                String shearDegreesKey = TextCue.KEY_SHEAR_DEGREES;
                // Shear defaults to 0 rather than to the float default used above.
                float shearDegrees = bundle.containsKey(shearDegreesKey) ? bundle.getFloat(shearDegreesKey) : 0.0F;
                // The constructor takes textSizeType before textSize, the reverse of the order
                // they are read in above.
                return new TextCue(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor,
                        textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees);
            }
            case 22: {
                // Serializes a cue into a Bundle using the keys that kind 21 reads.
                TextCue cue = (TextCue) input;
                Bitmap bitmap = cue.bitmap;
                Bundle bundle = new Bundle();
                CharSequence text = cue.text;
                if (text != null) {
                    bundle.putCharSequence(TextCue.KEY_TEXT, text);
                    // Only Spanned text gets span bundles; plain text is stored without them.
                    if (text instanceof Spanned) {
                        Spanned spanned = (Spanned) text;
                        String startKey = SpanBundles.KEY_START;
                        ArrayList list = new ArrayList<>();
                        // Spans are listed by class in a fixed order: annotations as type 1,
                        // emphasis as type 2, then markers as type 3 with no params.
                        for (AnnotationSpan span : spanned.getSpans(0, spanned.length(), AnnotationSpan.class)) {
                            span.getClass();
                            Bundle params = new Bundle();
                            params.putString(AnnotationSpan.KEY_TEXT, span.text);
                            params.putInt(AnnotationSpan.KEY_POSITION, span.position);
                            list.add(SpanBundles.bundleSpan(spanned, span, 1, params));
                        }
                        for (EmphasisSpan span : spanned.getSpans(0, spanned.length(), EmphasisSpan.class)) {
                            span.getClass();
                            Bundle params = new Bundle();
                            params.putInt(EmphasisSpan.KEY_SHAPE, span.shape);
                            params.putInt(EmphasisSpan.KEY_FILL, span.fill);
                            params.putInt(EmphasisSpan.KEY_POSITION, span.position);
                            list.add(SpanBundles.bundleSpan(spanned, span, 2, params));
                        }
                        MarkerSpan[] markers = spanned.getSpans(0, spanned.length(), MarkerSpan.class);
                        for (MarkerSpan span : markers) {
                            list.add(SpanBundles.bundleSpan(spanned, span, 3, null));
                        }
                        // The list is written only when it is non-empty. Kind 21 then finds no
                        // list and keeps the text as it is.
                        if (!list.isEmpty()) {
                            bundle.putParcelableArrayList(TextCue.KEY_SPANS, list);
                        }
                    }
                }
                // These fields are written unconditionally, so default values round-trip. Kind 21
                // will also always find both keys of the line and text-size pairs.
                bundle.putSerializable(TextCue.KEY_TEXT_ALIGNMENT, cue.textAlignment);
                bundle.putSerializable(TextCue.KEY_MULTI_ROW_ALIGNMENT, cue.multiRowAlignment);
                bundle.putFloat(TextCue.KEY_LINE, cue.line);
                bundle.putInt(TextCue.KEY_LINE_TYPE, cue.lineType);
                bundle.putInt(TextCue.KEY_LINE_ANCHOR, cue.lineAnchor);
                bundle.putFloat(TextCue.KEY_POSITION, cue.position);
                bundle.putInt(TextCue.KEY_POSITION_ANCHOR, cue.positionAnchor);
                bundle.putInt(TextCue.KEY_TEXT_SIZE_TYPE, cue.textSizeType);
                bundle.putFloat(TextCue.KEY_TEXT_SIZE, cue.textSize);
                bundle.putFloat(TextCue.KEY_SIZE, cue.size);
                bundle.putFloat(TextCue.KEY_BITMAP_HEIGHT, cue.bitmapHeight);
                bundle.putBoolean(TextCue.KEY_WINDOW_COLOR_SET, cue.windowColorSet);
                bundle.putInt(TextCue.KEY_WINDOW_COLOR, cue.windowColor);
                bundle.putInt(TextCue.KEY_VERTICAL_TYPE, cue.verticalType);
                bundle.putFloat(TextCue.KEY_SHEAR_DEGREES, cue.shearDegrees);
                // Bitmaps are stored as PNG bytes and never parcelled. The quality argument 0 has
                // no effect for lossless PNG, and a failed compress trips checkState.
                if (bitmap != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    Checks.checkState(bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream));
                    bundle.putByteArray(TextCue.KEY_BITMAP_BYTES, stream.toByteArray());
                }
                return bundle;
            }
            // Returns the entry time, except that -9223372036854775807 maps to 0; for example,
            // 5000 stays 5000.
            default: {
                long timeUs = ((TimedEntry) input).timeUs;
                return timeUs == -9223372036854775807L ? 0L : timeUs;
            }
        }
    }

    /**
     * Only dereferences the event's source, which throws NullPointerException when the source is
     * null.
     */
    @Override
    public void accept(Object event) {
        ((TrackEvent) event).source.getClass();
    }

    /**
     * Kind 25 returns the FLAC extractor's int-argument constructor when the FLAC library reports
     * itself available, and null otherwise. Any other kind returns the MIDI extractor's
     * no-argument constructor. Reflection failures propagate as the declared checked exceptions.
     */
    public Constructor loadExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        int kind = this.kind;
        Constructor constructor = null;
        switch (kind) {
            case 25:
                return Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                        .getMethod("isAvailable", null).invoke(null, null))
                        ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(MediaExtractor.class)
                        .getConstructor(int.class) : constructor;
            default:
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(MediaExtractor.class)
                        .getConstructor(null);
        }
    }
}
