package com.beltera.mcs.dcs.cardissuance.views.fragment.cardselection;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.data.model.CardBase64Image;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;
import com.beltera.mcs.dcs.cardissuance.utils.BitmapUtil;

import java.util.List;

/**
 * A page of the card selection: the image of the product at its position.
 */
public class DigitalCardTypeFragment extends Fragment {
    private static final String ARG_POSITION = "position";

    public static DigitalCardTypeFragment newInstance(int position) {
        DigitalCardTypeFragment fragment = new DigitalCardTypeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView cardImage = new ImageView(inflater.getContext());
        List<ProductListResponse.Card> cards = CardBase64Image.getInstance().getCard();
        int position = requireArguments().getInt(ARG_POSITION);
        if (cards != null && position < cards.size() && cards.get(position).getEncodedImage() != null) {
            byte[] image = Base64.decode(cards.get(position).getEncodedImage(), Base64.DEFAULT);
            cardImage.setImageBitmap(BitmapUtil.decodeSampledBitmapFromByteArray(image,
                    getResources().getDimension(R.dimen.card_width), getResources().getDimension(R.dimen.card_height)));
        }
        cardImage.setContentDescription(cards != null && position < cards.size() ? cards.get(position).getName() : null);
        return cardImage;
    }
}
