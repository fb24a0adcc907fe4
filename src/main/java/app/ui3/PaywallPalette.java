/*
 * An immutable set of twelve colors and three booleans describing how a paywall is painted, with
 * value equality, so palettes built from the same inputs compare equal and hash alike. Colors are
 * Compose color longs that are compared, hashed and printed through the Color2 and NodeUpdater
 * helpers, while the booleans use plain Java operators. equals, hashCode and toString each cover
 * every field in declaration order. A new field therefore has to be added to all three as well as
 * to the constructor, or equal palettes could hash or print differently.
 */
package app.ui3;

import app.dispatch.Color2;

import ui.measure.LayoutHelpers;

import v3.NodeUpdater;

public final class PaywallPalette {
    /**
     * Every long field holds a color value, and the helpers below treat them as colors rather than
     * plain numbers.
     */
    public final long ground;
    public final long groundTop;
    public final long card;
    public final long ink;
    public final long muted;
    public final long gold;
    public final long goldLite;
    public final long cta;
    public final long ctaLite;
    public final long ctaInk;
    public final long line;
    public final long badgeInk;
    public final boolean markOnDisc;
    public final boolean focused;
    public final boolean priceHero;

    public PaywallPalette(long ground, long groundTop, long card, long ink, long muted, long gold, long goldLite, long cta, long ctaLite, long ctaInk, long line, long badgeInk, boolean markOnDisc, boolean focused, boolean priceHero) {
        this.ground = ground;
        this.groundTop = groundTop;
        this.card = card;
        this.ink = ink;
        this.muted = muted;
        this.gold = gold;
        this.goldLite = goldLite;
        this.cta = cta;
        this.ctaLite = ctaLite;
        this.ctaInk = ctaInk;
        this.line = line;
        this.badgeInk = badgeInk;
        this.markOnDisc = markOnDisc;
        this.focused = focused;
        this.priceHero = priceHero;
    }


    @Override
    public boolean equals(Object that) {
        // Identity returns true at once. Otherwise the other object must be a PaywallPalette whose
        // colors all match by Color2.areEqual and whose three booleans are identical. null or any
        // other type returns false.
        if (this != that) {
            if (that instanceof PaywallPalette) {
                PaywallPalette obj = (PaywallPalette) that;
                if (Color2.areEqual(this.ground, obj.ground) && Color2.areEqual(this.groundTop, obj.groundTop) && Color2.areEqual(this.card, obj.card) && Color2.areEqual(this.ink, obj.ink) && Color2.areEqual(this.muted, obj.muted) && Color2.areEqual(this.gold, obj.gold) && Color2.areEqual(this.goldLite, obj.goldLite) && Color2.areEqual(this.cta, obj.cta) && Color2.areEqual(this.ctaLite, obj.ctaLite) && Color2.areEqual(this.ctaInk, obj.ctaInk) && Color2.areEqual(this.line, obj.line) && Color2.areEqual(this.badgeInk, obj.badgeInk) && this.markOnDisc == obj.markOnDisc && this.focused == obj.focused && this.priceHero == obj.priceHero) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        // Fields are folded in declaration order, starting from ground's hash times 31. Each later
        // color is fed through combineHash together with the running value and 31.
        int part0 = Color2.hashColor(ground) * 31;
        int part1 = NodeUpdater.combineHash(groundTop, part0, 31);
        int part2 = NodeUpdater.combineHash(card, part1, 31);
        int part3 = NodeUpdater.combineHash(ink, part2, 31);
        int part4 = NodeUpdater.combineHash(muted, part3, 31);
        int part5 = NodeUpdater.combineHash(gold, part4, 31);
        int part6 = NodeUpdater.combineHash(goldLite, part5, 31);
        int part7 = NodeUpdater.combineHash(cta, part6, 31);
        int part8 = NodeUpdater.combineHash(ctaLite, part7, 31);
        int part9 = NodeUpdater.combineHash(ctaInk, part8, 31);
        int part10 = NodeUpdater.combineHash(line, part9, 31);
        int part11 = NodeUpdater.combineHash(badgeInk, part10, 31);
        // Booleans add 1231 for true or 1237 for false, the values Boolean.hashCode uses, with a
        // multiply by 31 after each. For example, with markOnDisc true, part12 is (part11 + 1231)
        // * 31.
        int part12 = (part11 + (this.markOnDisc ? 1231 : 1237)) * 31;
        int part13 = (part12 + (this.focused ? 1231 : 1237)) * 31;
        // The last boolean is added without a trailing multiply, and that sum is the hash.
        return part13 + (this.priceHero ? 1231 : 1237);
    }


    @Override
    public String toString() {
        // All twelve colors are converted to strings first and then joined with their field labels
        // in declaration order.
        String part0 = Color2.colorToString(this.ground);
        String part1 = Color2.colorToString(this.groundTop);
        String part2 = Color2.colorToString(this.card);
        String part3 = Color2.colorToString(this.ink);
        String part4 = Color2.colorToString(this.muted);
        String part5 = Color2.colorToString(this.gold);
        String part6 = Color2.colorToString(this.goldLite);
        String part7 = Color2.colorToString(this.cta);
        String part8 = Color2.colorToString(this.ctaLite);
        String part9 = Color2.colorToString(this.ctaInk);
        String part10 = Color2.colorToString(this.line);
        String part11 = Color2.colorToString(this.badgeInk);
        // buildFour starts the builder with the first two labels and colors. Each appendParts call
        // adds a color, a label, the next color and the next label, so labels and values alternate
        // through to badgeInk.
        StringBuilder b = LayoutHelpers.buildFour("PaywallPalette(ground=", part0, ", groundTop=", part1, ", card=");
        NodeUpdater.appendParts(b, part2, ", ink=", part3, ", muted=");
        NodeUpdater.appendParts(b, part4, ", gold=", part5, ", goldLite=");
        NodeUpdater.appendParts(b, part6, ", cta=", part7, ", ctaLite=");
        NodeUpdater.appendParts(b, part8, ", ctaInk=", part9, ", line=");
        NodeUpdater.appendParts(b, part10, ", badgeInk=", part11, ", markOnDisc=");
        // Booleans are appended directly as true or false, and the closing parenthesis ends the
        // string.
        b.append(this.markOnDisc);
        b.append(", focused=");
        b.append(this.focused);
        b.append(", priceHero=");
        b.append(this.priceHero);
        b.append(")");
        return b.toString();
    }
}
