// Stands in for the Places SDK's AutocompletePrediction (see README). The texts carry the given
// style over the parts that matched the query.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final String query;

    AutocompletePrediction(String placeId, String primaryText, String secondaryText, String query) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.query = query;
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return highlight(primaryText, matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return highlight(secondaryText, matchStyle);
    }

    private SpannableString highlight(String text, CharacterStyle matchStyle) {
        SpannableString spannable = new SpannableString(text);
        if (matchStyle == null || query.isEmpty()) {
            return spannable;
        }
        String lowerText = text.toLowerCase();
        int from = 0;
        int start;
        // Every non-overlapping match of the query in the lowercased text gets a style; the SDK
        // instead styles the ranges the Places service reports. For example, query "par" in "Paris
        // Park" styles 0–3 and 6–9.
        while ((start = lowerText.indexOf(query, from)) >= 0) {
            int end = start + query.length();
            spannable.setSpan(CharacterStyle.wrap(matchStyle), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = end;
        }
        return spannable;
    }
}
