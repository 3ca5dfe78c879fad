/*
 * Builds a title row for SummaryListAdaptor. It answers true only to isListHeader, so the adaptor
 * casts it here and calls getView. That inflates the header layout and writes the constructor's
 * title into its text view, building a new view on every call.
 */
package com.beltera.mcs.spendinsights.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public class SummaryListHeader implements SummaryListAdaptor.ListItem  {

    private String title;
    private Context context;

    /**
    * Constructor of Summary list header
    * @param title Title for the list
    * @param context Context of view
    */
    public SummaryListHeader(String title, Context context){
        this.title = title;
        this.context = context;
    }

    @Override
    public boolean isDividertem() {
        return false;
    }

    @Override
    public boolean isListHeader() {
        return true;
    }

    public String getTitle() {
        return title;
    }

    public View getView() {
        int key = StringDecryptor.equals();
        // The inflater service name is produced by StringDecryptor.equals from the key and a fixed
        // string.
        String serviceName = StringDecryptor.equals(27,
                key * 5 % key == 0 ? "w}dqjt^kmbigsm{" : StringDecoder.split("\ud838\udeac", 5));
        final LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(serviceName);
        // Inflated with no parent, giving a detached view the adaptor can return directly as the
        // row.
        View view = inflater.inflate(R.layout.header_title_list_view, null);
        TextView headerTitle = view.findViewById(R.id.title_header_text);
        headerTitle.setText(this.title);
        return view;
    }

    @Override
    public boolean isCardItem() {
        return false;
    }
}
