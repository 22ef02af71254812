/*
 * The Builder holds one pending piece and its pending color. append and create first flush that
 * piece into the shared SpannableStringBuilder, spanning the color over just the piece's range,
 * then reset. A style must therefore be set after its piece's append and before the next append or
 * create. The text given to getBuilder is the first pending piece.
 */
package com.pelvirio.job91company.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text piece by piece: each style setter applies to the piece appended last.
 * <pre>
 * SpannableStringUtils.getBuilder("").append("#").setForegroundColor(color).append(" text").create()
 * </pre>
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private CharSequence text;
        private int foregroundColor;
        /**
         * A separate flag is needed because every int, 0 included, is a valid color.
         */
        private boolean hasForegroundColor;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder append(CharSequence text) {
            applyLast();
            this.text = text;
            return this;
        }

        public Builder setForegroundColor(int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        public SpannableStringBuilder create() {
            applyLast();
            return builder;
        }

        private void applyLast() {
            // A null piece is appended as empty text.
            if (text == null) {
                text = "";
            }
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            // An empty piece gets no span, e.g. getBuilder("") with a color set adds nothing.
            if (hasForegroundColor && end > start) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Reset so a color never carries over to the next piece, and a second create appends
            // nothing and returns the same builder.
            text = null;
            hasForegroundColor = false;
        }
    }
}
