/*
 * Static one-call wrappers over platform text, intent, package-manager, accessibility and VPN
 * APIs. Each forwards its arguments, adds only fixed constants and keeps no state.
 */
package app.billing.state;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.net.IpPrefix;
import android.net.Uri;
import android.net.VpnService;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;

import java.net.InetAddress;

/**
 * Thin wrappers around platform APIs that only exist on newer Android releases.
 */
public abstract class PlatformCompat {

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityListener(Object listener) {
        // Unchecked cast: an object that does not implement the listener interface throws
        // ClassCastException here.
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) listener;
    }

    public static EditorBoundsInfo.Builder newEditorBoundsBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static BoringLayout.Metrics measureBoringLayout(CharSequence string, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Returns null when the text cannot use a boring single-line layout; the null metrics
        // argument asks for a fresh Metrics object, and true turns on fallback line spacing.
        return BoringLayout.isBoring(string, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence string, TextPaint textPaint, int outerWidth, Layout.Alignment alignment, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // Fixes the spacing multiplier at 1.0 and the added spacing at 0.0; the last true enables
        // fallback line spacing, matching measureBoringLayout.
        return new BoringLayout(string, textPaint, outerWidth, alignment, 1.0f, 0.0f, metrics, includePad, ellipsize, ellipsizedWidth, true);
    }

    public static Object getStreamExtra(Intent intent) {
        // The typed lookup returns null when the stream extra is missing or is not a Uri.
        return intent.getParcelableExtra("android.intent.extra.STREAM", Uri.class);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static PackageManager.ResolveInfoFlags noResolveFlags() {
        // A flag value of 0 applies no filter; defaultResolveFlags below keeps only activities
        // that accept CATEGORY_DEFAULT.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags defaultResolveFlags() {
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static void excludeRoute(VpnService.Builder builder, IpPrefix ipPrefix) {
        // Traffic to this prefix is routed outside the VPN tunnel.
        builder.excludeRoute(ipPrefix);
    }

    public static IpPrefix createIpPrefix(InetAddress address, int prefixLength) {
        return new IpPrefix(address, prefixLength);
    }
}
