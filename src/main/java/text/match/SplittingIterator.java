/*
 * Lazily splits a character sequence on a single-character separator, producing one trimmed piece
 * per hasNext computation. The state field records whether a piece is ready, has been consumed, is
 * being computed or the input is finished. searchPos tracks where the next search starts, or -1
 * once the last piece is taken. limit counts the pieces left before the rest of the input is
 * returned as one piece. next must follow a true hasNext, and it hands out and clears nextValue.
 */
package text.match;

import text.base.Preconditions;

import app.dispatch.SplitterConfig;

import app.ui.render.RegionHolder;

import app.util.StateUtil;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplittingIterator implements Iterator {
    public String nextValue;
    public final RegionHolder splitter;
    /**
     * Values used here: 1 means a piece is ready, 2 is the start and after-next value, 3 means
     * finished, and 4 means a computation is in progress.
     */
    public int state;
    public final CharMatcher trimmer;
    public final CharSequence toSplit;
    /**
     * Pieces left before the final piece. When this reaches 1, the current piece runs to the end
     * of the input.
     */
    public int limit;
    public int searchPos;

    public SplittingIterator(RegionHolder regionHolder, SplitterConfig splitterConfig, CharSequence charSequence) {
        this.splitter = regionHolder;
        this.state = 2;
        this.searchPos = 0;
        this.trimmer = (CharMatcher) splitterConfig.trimmer;
        this.limit = splitterConfig.limit;
        this.toSplit = charSequence;
    }

    @Override
    public final boolean hasNext() {
        int i = this.state;
        // State 4 is set before computing and replaced when computing ends, so finding it on entry
        // means an earlier computation did not finish.
        if (i == 4) {
            throw new IllegalStateException();
        }
        int i2 = StateUtil.step(i);
        if (i2 == 0) {
            return true;
        }
        if (i2 != 2) {
            this.state = 4;
            int offset = this.searchPos;
            while (true) {
                if (this.searchPos != -1) {
                    // Only single-character separators work here, because the splitter's separator
                    // is cast to SingleCharMatcher.
                    SingleCharMatcher separator = (SingleCharMatcher) this.splitter.separator;
                    int length = this.toSplit.length();
                    // searchPos can equal the length after a trailing separator. That passes this
                    // check and then yields one empty last piece, so "a," gives "a" and then "".
                    Preconditions.checkPositionIndex(this.searchPos, length);
                    // Index of the next separator at or after searchPos, or -1
                    int end = this.searchPos;
                    while (true) {
                        if (end >= length) {
                            end = -1;
                            break;
                        }
                        if (separator.matches(this.toSplit.charAt(end))) {
                            break;
                        }
                        end++;
                    }
                    // With no more separators, the piece runs to the end and searchPos becomes -1,
                    // so the next call ends the iteration.
                    if (end == -1) {
                        end = this.toSplit.length();
                        this.searchPos = -1;
                    } else {
                        this.searchPos = end + 1;
                    }
                    int start = offset;
                    if (start == this.searchPos) {
                        this.searchPos++;
                        if (this.searchPos > this.toSplit.length()) {
                            this.searchPos = -1;
                        }
                    } else {
                        // Trims trimmer characters from both ends. An all-trimmed piece becomes an
                        // empty string, not a skipped one.
                        while (start < end && this.trimmer.matches(this.toSplit.charAt(start))) {
                            start++;
                        }
                        while (end > start && this.trimmer.matches(this.toSplit.charAt(end - 1))) {
                            end--;
                        }
                        // For example, "a,b,c" with limit 2 gives "a" and drops limit to 1. The
                        // next piece then ignores the separator at 3 and returns "b,c".
                        if (this.limit == 1) {
                            int end2 = this.toSplit.length();
                            this.searchPos = -1;
                            // The trailing trim is repeated because end moved to the input's end.
                            while (end2 > start && this.trimmer.matches(this.toSplit.charAt(end2 - 1))) {
                                end2--;
                            }
                            end = end2;
                        } else {
                            this.limit--;
                        }
                        this.nextValue = this.toSplit.subSequence(start, end).toString();
                        break;
                    }
                } else {
                    // Once searchPos is -1 the input is exhausted. An empty input still yields one
                    // "" piece before reaching this point.
                    this.state = 3;
                    this.nextValue = null;
                    break;
                }
            }
            if (this.state != 3) {
                this.state = 1;
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Resets state to its constructor value, so the next hasNext computes a new piece.
        this.state = 2;
        String str = this.nextValue;
        this.nextValue = null;
        return str;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
