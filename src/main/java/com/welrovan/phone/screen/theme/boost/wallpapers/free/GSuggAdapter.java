/*
 * Renders each suggestion string into a TextView inflated from the given layout, making everything
 * after the first typedLength characters bold.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The search dropdown's rows: each suggestion with the part past the typed text in bold.
 */
public class GSuggAdapter extends ArrayAdapter<String> {
    private final int mLayout;
    private final int mTypedLength;

    public GSuggAdapter(Context context, int layout, List<String> suggestions, int typedLength) {
        super(context, layout, suggestions);
        mLayout = layout;
        mTypedLength = typedLength;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is passed in; the layout's root view must be a
        // TextView, or this cast fails.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(mLayout, parent, false));
        String suggestion = getItem(position);
        SpannableString text = new SpannableString(suggestion);
        // The clamp stops a suggestion shorter than the typed text from getting a span that starts
        // past its end: typed length 7 with a 3-character suggestion gives an empty span from 3 to
        // 3.
        int typed = Math.min(mTypedLength, suggestion.length());
        // With typed length 3 and the suggestion "weather", characters 3 to 7 ("ther") are drawn
        // in bold.
        text.setSpan(new StyleSpan(Typeface.BOLD), typed, suggestion.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        row.setText(text);
        return row;
    }
}
