/*
 * Shows an editable list of email addresses in a RecyclerView, framed by a header row at the top
 * and an add-address button row at the bottom. The adapter edits `list` in place and passes it to
 * `transactionManager.setEmailSentTo` after every typed change, addition and removal. Each email
 * row owns one `PositionTextWatcher`, which carries the row's list index and writes typed text
 * back to that index. `bind` pauses the watcher while it fills the field, so a recycled row
 * doesn't store the text it is shown as an edit.
 */
package com.telvedex.sdk.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.StringResources
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.manager.TemplateConfigReader
import com.telvedex.sdk.manager.TransactionManager
import com.telvedex.sdk.ui.EmailAdapter.EmailViewHolder.AddEmailViewHolder
import com.telvedex.sdk.ui.EmailAdapter.EmailViewHolder.EmailRowViewHolder
import com.telvedex.sdk.ui.EmailAdapter.EmailViewHolder.HeaderViewHolder
import com.telvedex.sdk.utils.AutocompleteTextView
import com.telvedex.sdk.utils.hideKeyboard

internal class EmailAdapter(
    val activity: AppCompatActivity,
    val analyticsManager: AnalyticsTracker,
    private val templateManager: TemplateConfigReader,
    private val transactionManager: TransactionManager
) : RecyclerView.Adapter<EmailAdapter.EmailViewHolder>() {
    /**
     * The setter is private, so outside code can read the addresses but changes them only through
     * this adapter's methods.
     */
    var list: ArrayList<String> = transactionManager.sentEmails
        private set

    /**
     * Type 0 is the header, 2 is the add button and 1 is an email row; with two addresses,
     * position 0 is the header, 1 and 2 are rows and 3 is the add button.
     */
    override fun getItemViewType(position: Int) = when (position) {
        0 -> 0
        list.size + 1 -> 2
        else -> 1
    }

    /**
     * Two more than the address count, for the header and the add button; an empty list still
     * shows both.
     */
    override fun getItemCount() = list.size + 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LayoutInflater.from(parent.context).run {
            when (viewType) {
                0 -> HeaderViewHolder(this, parent)
                2 -> AddEmailViewHolder(this, parent)
                else -> EmailRowViewHolder(
                    this,
                    parent,
                    PositionTextWatcher { value, position ->
                        if (position < list.size) {
                            // The bounds check drops callbacks whose index no longer exists in the
                            // list, such as from a row bound before a removal.
                            list[position] = value
                            transactionManager.setEmailSentTo(list)
                        }
                    },
                    activity,
                    templateManager
                )
            }
        }

    /**
     * Adapter positions are one ahead of list indices because the header holds position 0, so row
     * position 1 shows list[0].
     */
    override fun onBindViewHolder(holder: EmailViewHolder, position: Int) {
        if (holder is AddEmailViewHolder) {
            holder.bind {
                analyticsManager.trackButtonPress(
                    "Add Email",
                    null,
                )
                addBlankEmail()
            }
        } else if (holder is EmailRowViewHolder) {
            holder.bind(list[position - 1], position - 1) { removePosition ->
                    analyticsManager.trackButtonPress(
                        "Delete Email",
                        null,
                    )
                    activity.hideKeyboard()
                    val emailAddress = list[removePosition]
                    // A filled-in address needs a Yes/No confirmation before removal, while a
                    // blank one is removed at once.
                    if (emailAddress.isNotEmpty()) {
                        AlertDialog.Builder(activity)
                            .setTitle(activity.getString(StringResources.remove_email))
                            .setMessage(activity.getString(StringResources.remove_email_message))
                            .setPositiveButton(
                                activity.getString(StringResources.yes)
                            ) { _, _ ->
                                list.removeAt(removePosition)
                                saveEmailChanges()
                                // A full refresh rebinds every row, so each row's delete listener
                                // and watcher index move to the shifted list indices.
                                notifyDataSetChanged()
                            }
                            .setNegativeButton(activity.getString(StringResources.no), null)
                            .show()
                    } else {
                        list.removeAt(removePosition)
                        saveEmailChanges()
                        notifyDataSetChanged()
                    }
            }
        }
    }

    /**
     * Appends an empty entry for the user to fill in and stores the list with it.
     */
    private fun addBlankEmail() {
        list.add("")
        // After the add, list.size is also the new row's adapter position: two addresses become
        // three, the new row goes to position 3 and the add button moves to 4.
        notifyItemInserted(list.size)
        saveEmailChanges()
    }

    /**
     * Replaces the shown addresses with the ones `transactionManager` reports and redraws every
     * row.
     */
    fun refreshEmails() {
        list.clear()
        list.addAll(transactionManager.sentEmails)
        notifyDataSetChanged()
    }

    fun saveEmailChanges() =
        transactionManager.setEmailSentTo(list)

    /**
     * Sealed, so the three row kinds below are the only holders `onCreateViewHolder` and
     * `onBindViewHolder` have to handle.
     */
    sealed class EmailViewHolder(parent: ViewGroup, itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        class HeaderViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
            EmailViewHolder(parent, inflater.inflate(LayoutIds.row_section_header, parent, false)) {
            private val headerTextView: AppCompatTextView = itemView.findViewById(ViewIdResources.header_text)

            init {
                headerTextView.text = parent.context.getString(StringResources.enter_email_address)
            }
        }

        class AddEmailViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
            EmailViewHolder(parent, inflater.inflate(LayoutIds.row_add_item, parent, false)) {
            private val buttonTitle: AppCompatButton = itemView.findViewById(ViewIdResources.add_title)

            init {
                buttonTitle.text = parent.context.getString(StringResources.add_email_address)
            }

            fun bind(clickListener: View.OnClickListener) =
                buttonTitle.setOnClickListener(clickListener)
        }

        class EmailRowViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            private val positionTextWatcher: PositionTextWatcher,
            val activity: AppCompatActivity,
            templateManager: TemplateConfigReader
        ) : EmailViewHolder(
                parent,
                inflater.inflate(
                    LayoutIds.completion_email_row,
                    parent,
                    false
                )
            ) {
            private val emailText: AutocompleteTextView = itemView.findViewById(ViewIdResources.email_address_entry)
            private val deleteButton: ImageButton = itemView.findViewById(ViewIdResources.email_address_delete)
            private val autoCompleteProgressBar: ProgressBar = itemView.findViewById(ViewIdResources.email_autocomplete_progress)
            /**
             * Assigned in `init` inside the `with` block, which is why it can be declared without
             * an initial value.
             */
            private var autocompleteAdapter: AutocompleteAdapter

            init {
                with(emailText) {
                    addTextChangedListener(positionTextWatcher)
                    autocompleteAdapter = AutocompleteAdapter(
                        parent.context,
                        templateManager,
                        AutocompleteAdapter.Type.EMAIL
                    )
                    setProgressBar(autoCompleteProgressBar)
                    setAdapter(autocompleteAdapter)
                    // Choosing a suggestion hides the keyboard and fills the field with the
                    // adapter's returned id, or an empty string when there is none.
                    onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                         activity.hideKeyboard()
                         setText(autocompleteAdapter.getReturnedId(position) ?: "", false)
                    }
                    // The Done action is consumed after hiding the keyboard, and returning false
                    // for other actions leaves them to the field's default handling.
                    setOnEditorActionListener { _, actionId: Int, _ ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            activity.hideKeyboard()
                            true
                        } else {
                            false
                        }
                    }
                }
            }

            /**
             * The watcher is turned off before `setText` so the shown value isn't written back to
             * the list as an edit, and it gets the new index before being turned back on.
             */
            fun bind(email: String, position: Int, deleteListener: (Int) -> Unit) {
                positionTextWatcher.allowCallback(false)
                emailText.setText(email, false)
                positionTextWatcher.updatePosition(position)
                positionTextWatcher.allowCallback(true)

                // The listener captures the index from this bind, which stays correct because each
                // removal is followed by `notifyDataSetChanged`.
                deleteButton.setOnClickListener {
                    deleteListener(position)
                }
            }
        }
    }

    /**
     * Reports each finished edit with the index it was last given; created once per email row
     * holder and reused each time the holder is rebound.
     */
    class PositionTextWatcher(private val onEmailChangeListener: (String, Int) -> Unit) :
        TextWatcher {
        /**
         * Starts off, so nothing is reported until the first `bind` sets an index and turns it on.
         */
        private var allowCallback = false
        private var position = 0

        override fun afterTextChanged(editable: Editable) {
            if (allowCallback) {
                onEmailChangeListener(editable.toString(), position)
            }
        }

        fun allowCallback(allowCallback: Boolean) {
            this.allowCallback = allowCallback
        }

        fun updatePosition(position: Int) {
            this.position = position
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }
    }
}
