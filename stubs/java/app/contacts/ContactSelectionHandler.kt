// Stand-in for the bridge SDK's contact-selection listener type (the SDK isn't served).
package app.contacts

interface ContactSelectionHandler : ContactDetailsAdapter.ContactClickListener
