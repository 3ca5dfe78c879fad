/*
 * Handles the confirm button of the override dialog by sending a data request through the detail
 * activity's controller. It first makes sure that controller is a TransactionEditViewController,
 * then finds the current transaction in the activity's list. From that transaction it builds a
 * nested map: an inner map of the reference id, date and amount, and an outer map holding that
 * inner map plus a type entry. Every map key and the request name come from StringDecoder or
 * StringDecryptor at runtime rather than from literals.
 */
package com.beltera.mcs.views;

import com.beltera.mcs.controller.TransactionEditViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.TransactionsCurrentValue;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

class OverrideConfirmListener extends DialogClickListener {


    final TransactionDetailActivity detailActivity;


    public OverrideConfirmListener(TransactionDetailActivity detailActivity) {
        this.detailActivity = detailActivity;

    }


    @Override
    public void onButton1Click() { //edit controller
        // The controller is replaced and resumed only when it is not already an edit controller,
        // so a repeated confirm reuses the existing one; onResume runs before requestData so the
        // new controller is started before it is used.
        if (!(detailActivity.controller instanceof TransactionEditViewController)) {
            detailActivity.controller = new TransactionEditViewController(detailActivity, detailActivity);
            detailActivity.controller.onResume();
        }

        //request override data
        int position = TransactionDetailActivity.findTransactionIndex(detailActivity,
                TransactionsCurrentValue.getSharedInstance().getCurrentTransactionReferenceId(),
                TransactionDetailActivity.getTransactions(detailActivity));

        if (position > TransactionDetailActivity.getTransactions(detailActivity).size())
            return;

        // keys are decoded at runtime
        Map<String, Object> fields = new HashMap<String, Object>();
        int referenceIdSeed = StringDecoder.split();
        fields.put(StringDecoder.split(referenceIdSeed * 5 % referenceIdSeed != 0
                        ? StringDecoder.split("", 58) : "", 6),
                TransactionsCurrentValue.getSharedInstance().getCurrentTransactionReferenceId());
        int dateSeed = StringDecoder.split();
        fields.put(StringDecoder.split(dateSeed * 4 % dateSeed != 0
                        ? StringDecoder.split("", 32) : "", 6),
                ((OndotTransaction) TransactionDetailActivity.getTransactions(detailActivity).get(position)).getTransDate());
        int amountSeed = StringDecoder.split();
        fields.put(StringDecoder.split(amountSeed * 5 % amountSeed != 0
                        ? StringDecoder.split("", 33) : "", 165),
                ((OndotTransaction) TransactionDetailActivity.getTransactions(detailActivity).get(position)).gettransAmount());

        // Outer map passed to requestData; besides the fields map, it carries one decoded key with
        // a decoded value.
        Map<String, Object> key = new HashMap<String, Object>();
        int fieldsSeed = StringDecoder.split();
        key.put(StringDecoder.split(fieldsSeed * 5 % fieldsSeed != 0
                ? StringDecryptor.equals(6, "") : "", -54), fields);
        int typeKeySeed = StringDecoder.split();
        String typeKey = StringDecoder.split(typeKeySeed * 3 % typeKeySeed != 0
                ? StringDecryptor.equals(35, "") : "", 167);
        int typeValueSeed = StringDecoder.split();
        key.put(typeKey,
                StringDecoder.split(typeValueSeed * 2 % typeValueSeed != 0
                        ? StringDecoder.split("", 9) : "", 126));

        int requestSeed = StringDecoder.split();
        // The request name is decoded the same way as the keys, and the outer map is sent as its
        // payload.
        detailActivity.controller.requestData(StringDecoder.split(requestSeed * 4 % requestSeed != 0
                        ? StringDecryptor.equals(88, "") : "", 3),
                key);

    }

}
