/*
 * Holds two private string constants, one labelled as a table name and one as a saved UUID.
 */
package com.q2.app.modules.ondot_cardhub.network.repositories.implementations;

public final class CardHubRemoteRepositoryImplKt {

    private static final String TABLE_NAME = "com.q2.app.modules.ondot_cardhub.network.datasource.CardHubLocalRepository";
    private static final String SAVED_UUID = "com.q2.app.modules.ondot_cardhub.network.datasource.UUID";
}
