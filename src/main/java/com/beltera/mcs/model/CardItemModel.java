package com.beltera.mcs.model;

/**
 * The card list's row data of a card.
 */
public class CardItemModel {
}
