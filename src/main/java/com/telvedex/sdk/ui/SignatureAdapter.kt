/*
 * Shows a scrolling list for collecting signatures on a transaction: an optional CDW
 * accept/decline row, a section header, one row per signature and an optional "add signature" row.
 * The adapter keeps a local list of signature media that mirrors TransactionManager by index, so
 * each add and remove touches both and then redraws the whole list. Signature rows read their data
 * from TransactionManager at bind time, write typed names back through a per-row
 * PositionTextWatcher, and open SignatureActivity with the signature's index. CDW choices are
 * stored in TransactionManager and trigger a rebind of the rows whose behaviour depends on them.
 */
package com.telvedex.sdk.ui

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.segment.analytics.Properties
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telvedex.sdk.R
import com.telvedex.sdk.manager.AnalyticsTracker
import com.telvedex.sdk.manager.TransactionManager
import com.telvedex.sdk.model.CDWData
import com.telvedex.sdk.model.Media
import com.telvedex.sdk.model.Signature
import com.telvedex.sdk.utils.hideKeyboard
import io.realm.Realm
import java.util.ArrayList

/**
 * shouldShowCDW shifts every signature row down by one position. allowMultipleSignatures decides
 * whether the add row stays once a signature exists. signatoryString is used as the name field's
 * hint. The listener handles deletes and CDW resets that the adapter does not perform itself.
 */
class SignatureAdapter(
    private val activity: AppCompatActivity,
    private val analyticsManager: AnalyticsTracker,
    private val cdwData: CDWData?,
    private val transactionManager: TransactionManager,
    private val signatoryString: String,
    private val shouldShowCDW: Boolean,
    private val allowMultipleSignatures: Boolean,
    private val signatureAdapterListener: SignatureAdapterListener
) : RecyclerView.Adapter<SignatureAdapter.SignatureViewHolder>() {

    /**
     * Read once from TransactionManager at construction, then changed in place by addSignature,
     * reloadSignatures and removeSignatureAtIndex. Its size drives getItemCount and
     * getItemViewType. Entry i here must match signature i in TransactionManager, and the private
     * setter stops callers from swapping the instance.
     */
    var list: ArrayList<Media> =
        transactionManager.getSignatureMedias()
        private set

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_CDW = 1
        private const val TYPE_SIGNATURE = 2
        private const val TYPE_SIGNATURE_ADD = 3
    }

    /**
     * Appends a blank entry both locally and in TransactionManager so indexes stay paired. A full
     * refresh is needed because the add row moves down, and with allowMultipleSignatures false it
     * disappears once the list is non-empty.
     */
    private fun addSignature() {
        list.add(Media())
        transactionManager.addBlankSignature()
        notifyDataSetChanged()
    }

    /**
     * The header always counts as one row. With CDW shown, two signatures and multiple signatures
     * allowed, the count is 1 + 1 + 2 + 1 = 5. With multiple signatures off and one signature it
     * is 1 + 1 + 1 + 0 = 3, so there is no add row.
     */
    override fun getItemCount(): Int {
        val itemCount = 1 +
                (if (shouldShowCDW) 1 else 0) +
                list.size +
                (if (allowMultipleSignatures || list.size == 0) 1 else 0)

        return itemCount
    }

    // When the CDW row is shown it takes position 0 and the header moves to position 1
    override fun getItemViewType(position: Int): Int {
        when {
            position == 0 -> {
                return if (shouldShowCDW) TYPE_CDW else TYPE_HEADER
            }
            shouldShowCDW && position == 1 -> {
                return TYPE_HEADER
            }
            // The add row sits directly after the last signature. With CDW and two signatures it
            // is at (1 + 2) + 1 = 4, the last of the five rows counted above; without CDW it would
            // be at 2 + 1 = 3.
            allowMultipleSignatures &&
                    ((if (shouldShowCDW) (1 + list.size) else (list.size)) + 1) == position -> {
                return TYPE_SIGNATURE_ADD
            }
            // With multiple signatures off and no signatures, the only row after the header (and
            // CDW) is the add row, so any remaining position maps to it.
            !allowMultipleSignatures && list.size == 0 -> {
                return TYPE_SIGNATURE_ADD
            }
            else -> {
                // Every other position is a signature row; onBindViewHolder converts the position
                // back to a signature index.
                return TYPE_SIGNATURE
            }
        }
    }

    /**
     * Replaces the contents rather than the list object, then redraws all rows. Use this when
     * TransactionManager's signatures change outside this adapter, so the local list matches it
     * again.
     */
    fun reloadSignatures() {
        list.clear()
        list.addAll(transactionManager.getSignatureMedias())
        notifyDataSetChanged()
    }

    /**
     * index is a signature index, as passed to onDeleteSignaturePressed, not an adapter position.
     * The manager is updated first, then the local copy at the same index.
     */
    fun removeSignatureAtIndex(index: Int) {
        transactionManager.removeSignature(index)
        list.removeAt(index)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SignatureViewHolder, position: Int) {
        // A default Realm instance is opened for each bind and closed by use when the block ends.
        // Only the signature row uses it, to read whether the transaction has a CDW answer.
        Realm.getDefaultInstance()
            .use {
                when (holder) {
                    is SignatureViewHolder.AddSignatureViewHolder -> holder.bind(View.OnClickListener {
                        analyticsManager.trackButtonPress("Add Signature", null)
                        addSignature()
                    })

                    is SignatureViewHolder.CDWViewHolder -> holder.bind(
                        cdwData,
                        transactionManager.getAcceptedCdw(),
                        View.OnClickListener {
                            // Records which CDW choice was made before it is stored.
                            Properties().apply {
                                putValue("CDW State", "Accepted")
                                analyticsManager.trackButtonPress("CDW", this)
                            }
                            transactionManager.setAcceptedCdw(true)
                            // Rebinds from the CDW row through the header and every signature row,
                            // because each signature row's isCDWMissing flag depends on the
                            // answer. With three signatures the range starts at 0 and covers 3 + 2
                            // = 5 rows, positions 0 to 4, leaving the add row at 5 untouched.
                            notifyItemRangeChanged(
                                position,
                                when (shouldShowCDW) {
                                    true -> list.size + 2
                                    false -> list.size + 1
                                }
                            )
                        },
                        View.OnClickListener {
                            Properties().apply {
                                putValue("CDW State", "Declined")
                                analyticsManager.trackButtonPress("CDW", this)
                            }
                            transactionManager.setAcceptedCdw(false)
                            notifyItemRangeChanged(
                                position,
                                when (shouldShowCDW) {
                                    true -> list.size + 2
                                    false -> list.size + 1
                                }
                            )
                        },
                        View.OnClickListener {
                            // A reset while signatures exist is handed to the listener instead of
                            // deleting data here. This checks TransactionManager's signatures, not
                            // the local list.
                            if (transactionManager.getSignatureMedias().size > 0) {
                                signatureAdapterListener.onCDWResetWithExitingSignatures()
                            } else {
                                Properties().apply {
                                    putValue("CDW State", "Reset")
                                    analyticsManager.trackButtonPress("CDW", this)
                                }
                                // With no signatures, the transaction data is deleted and only the
                                // CDW row is rebound. That row shows accept and decline again if
                                // getAcceptedCdw now returns null.
                                transactionManager.deleteTransactionData()
                                notifyItemChanged(position)
                            }
                        })

                    is SignatureViewHolder.SignatureRowViewHolder -> {
                        // Converts the adapter position to a signature index by skipping the
                        // header and, when shown, the CDW row. With CDW shown, position 2 gives 2
                        // - 1 - 1 = 0, the first signature.
                        var signatureIndex = position - 1
                        if (shouldShowCDW) {
                            signatureIndex--
                        }

                        // The fourth argument is true only when CDW is shown and the transaction
                        // has no CDW answer yet (null). That flag blocks signing in the row.
                        holder.bind(
                            signatoryString,
                            transactionManager.getSignature(signatureIndex),
                            signatureIndex,
                            shouldShowCDW && transactionManager.getTransaction(it).hasAcceptedCDW() == null
                        ) {
                            // Here it is the signature index handed back by the row's delete
                            // button, not the Realm instance.
                            signatureAdapterListener.onDeleteSignaturePressed(it)
                        }
                    }
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignatureViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> SignatureViewHolder.HeaderViewHolder(layoutInflater, parent)
            TYPE_CDW -> SignatureViewHolder.CDWViewHolder(layoutInflater, parent)
            TYPE_SIGNATURE_ADD -> SignatureViewHolder.AddSignatureViewHolder(layoutInflater, parent)
            else -> {
                // Each signature row gets its own watcher when it is created. The watcher outlives
                // rebinds of the recycled holder, so bind must retarget it with updatePosition
                // before typed names are saved through setSignatoryName2.
                val onTextChanged =
                    PositionTextWatcher { text, position ->
                        transactionManager.setSignatoryName2(text, position)
                    }
                SignatureViewHolder.SignatureRowViewHolder(
                    layoutInflater, parent, onTextChanged, activity
                )
            }
        }
    }

    /**
     * Base for every row holder. The private constructor means only the nested holders below can
     * extend it, and parent is kept so subclasses can reach a Context.
     */
    abstract class SignatureViewHolder private constructor(val parent: ViewGroup, view: View) :
        RecyclerView.ViewHolder(view) {

        /**
         * Row for one signature: a name field, a thumbnail or "sign here" text, and a delete
         * button.
         */
        class SignatureRowViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            private val positionTextWatcher: PositionTextWatcher,
            val activity: AppCompatActivity
        ) : SignatureViewHolder(parent, inflater.inflate(R.layout.completion_signature, parent, false)) {

            private val signatoryTextLayout =
                itemView.findViewById<TextInputLayout>(R.id.signatory_name_layout)
            private val signatureHereText = itemView.findViewById<TextView>(R.id.sign_here_text)
            private val signatureImageArea =
                itemView.findViewById<ConstraintLayout>(R.id.signature_image_area)
            private val signatoryText = itemView.findViewById<TextInputEditText>(R.id.signatory_name)
            private val deleteButton = itemView.findViewById<ImageButton>(R.id.signature_delete_button)
            private val signatureThumb = itemView.findViewById<ImageView>(R.id.signature_view)

            init {
                // Attached once per holder. The watcher's allowCallback starts false, so nothing
                // is saved until bind has set a position.
                signatoryText.addTextChangedListener(positionTextWatcher)
            }

            /**
             * Passes the typed name and the signature index under the two extras keys shown.
             * FLAG_ACTIVITY_CLEAR_TOP brings an existing SignatureActivity forward, clearing
             * activities above it, instead of stacking another copy.
             */
            private fun startSignatureActivity(signatoryString: String, position: Int) {
                val intent = Intent(activity, SignatureActivity::class.java)
                intent.putExtra("signature.name.intent", signatoryString)
                intent.putExtra("signature.index.intent", position)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
            }

            /**
             * adjustedPos is the signature index, not the adapter position. When maybeSignature is
             * null, no view or listener is updated, so a recycled holder keeps whatever its last
             * bind set.
             */
            fun bind(
                signatoryString: String,
                maybeSignature: Signature?,
                adjustedPos: Int,
                isCDWMissing: Boolean,
                deleteClicked: (position: Int) -> Unit
            ) {

                // Set Signature Placeholder
                signatoryTextLayout.hint = signatoryString

                // Set signature name & image
                maybeSignature?.let { sig ->

                    // Set the text without triggering the callback, then point the watcher at this row's position
                    positionTextWatcher.allowCallback(false)
                    // Without disabling callbacks, setText would fire afterTextChanged and save
                    // this name under the index the holder showed before.
                    signatoryText.setText(sig.getSignatoryName())
                    // The position is updated before callbacks are re-enabled, so later typing is
                    // saved to this signature.
                    positionTextWatcher.updatePosition(adjustedPos)
                    positionTextWatcher.allowCallback(true)

                    // An image path means the signature has been captured, so Glide loads it and
                    // the prompt is hidden; otherwise only the prompt shows.
                    if (sig.getSignatureOnlyUriPath() != null) {
                        signatureThumb.visibility = View.VISIBLE
                        signatureHereText.visibility = View.GONE
                        Glide.with(itemView.context)
                            .load(Uri.parse(sig.getSignatureOnlyUriPath()))
                            .into(signatureThumb)
                    } else {
                        signatureThumb.visibility = View.GONE
                        signatureHereText.visibility = View.VISIBLE
                    }

                    // Holders are recycled, so old listeners are cleared first. A signature with a
                    // URL ends up with neither listener: its image area does nothing and the Done
                    // key gets default handling.
                    signatureImageArea.setOnClickListener(null)
                    signatoryText.setOnEditorActionListener(null)
                    if (sig.getUrl() == null) {
                        // While CDW is unanswered, tapping the signature area only shows an error
                        // dialog, and the Done key gets no special handling.
                        if (isCDWMissing) {
                            signatureImageArea.setOnClickListener {
                                val alert = AlertDialog.Builder(activity)
                                    .setTitle(activity.getString(R.string.signing_error))
                                    .setMessage(activity.getString(R.string.signing_error_message))
                                    .setPositiveButton(activity.getString(R.string.ok), null)
                                    .create()
                                alert.show()
                            }
                        } else {
                            signatoryText.setOnEditorActionListener { _, actionId, _ ->
                                return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                                    // Done opens signing with the current name only when no image
                                    // has been captured yet; otherwise it just hides the keyboard.
                                    // Returning true consumes Done, and returning false leaves
                                    // other actions to default handling.
                                    if(sig.getSignatureOnlyUriPath() == null && !isCDWMissing) {
                                        startSignatureActivity(signatoryText.text.toString(), adjustedPos)
                                    } else {
                                        activity.hideKeyboard()
                                    }
                                    true
                                } else {
                                    false
                                }
                            }

                            signatureImageArea.setOnClickListener {
                                startSignatureActivity(signatoryText.text.toString(), adjustedPos)
                            }
                        }
                    }

                    // Delete is wired for every bound signature, including ones with a URL, and
                    // reports the signature index.
                    deleteButton.setOnClickListener { deleteClicked(adjustedPos) }
                }
            }
        }

        /**
         * Header row. Its title is set once at creation, so it needs no bind.
         */
        class HeaderViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
            SignatureViewHolder(parent, inflater.inflate(R.layout.row_section_header, parent, false)) {

            private val headerTextView = itemView.findViewById<AppCompatTextView>(R.id.header_text)

            init {
                headerTextView.text = parent.context.getString(R.string.signature)
            }
        }

        /**
         * CDW row showing either the accept/decline pair or a single result button, depending on
         * the stored answer.
         */
        class CDWViewHolder(inflater: LayoutInflater, parent: ViewGroup) : SignatureViewHolder(parent, inflater.inflate(R.layout.row_cdw, parent, false)) {

            private val cdwHeader = itemView.findViewById<AppCompatTextView>(R.id.cdw_header)
            private val acceptButton = itemView.findViewById<AppCompatButton>(R.id.accept_button)
            private val declineButton = itemView.findViewById<AppCompatButton>(R.id.decline_button)
            private val resultButton = itemView.findViewById<AppCompatButton>(R.id.result_button)

            fun bind(
                cdwData: CDWData?,
                accepted: Boolean?,
                acceptClickListener: View.OnClickListener,
                declineClickListener: View.OnClickListener,
                resultClickListener: View.OnClickListener
            ) {

                // Set the button text from the CDW data
                cdwData?.let {
                    // Without cdwData, the button labels stay as the layout or a previous bind
                    // left them.
                    acceptButton.text = it.acceptText
                    declineButton.text = it.declineText
                }

                // Handle different states from accepting
                if (accepted == null) {
                    // Show the accept
                    resultButton.visibility = View.GONE
                    acceptButton.visibility = View.VISIBLE
                    declineButton.visibility = View.VISIBLE

                    acceptButton.setOnClickListener(acceptClickListener)
                    declineButton.setOnClickListener(declineClickListener)
                } else {
                    // Display the result area
                    resultButton.visibility = View.VISIBLE
                    acceptButton.visibility = View.GONE
                    declineButton.visibility = View.GONE

                    // A declined answer gets the red selector and an accepted one the green. The
                    // text below prefers cdwData's result text and falls back to the app's strings
                    // when cdwData or that field is null.
                    resultButton.background = when (accepted) {
                        false -> ContextCompat.getDrawable(parent.context, R.drawable.red_button_selector)
                        true -> ContextCompat.getDrawable(parent.context, R.drawable.green_button_selector)
                    }

                    // Display if accepted or declined button
                    resultButton.text = when (accepted) {
                        false -> cdwData?.resultDeclineText ?: parent.context.getString(R.string.cdw_declined)
                        true -> cdwData?.resultAcceptText ?: parent.context.getString(R.string.cdw_accepted)
                    }

                    // Tapping the result requests a reset, handled by the adapter's third
                    // listener.
                    resultButton.setOnClickListener(resultClickListener)
                }
            }
        }

        class AddSignatureViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
            SignatureViewHolder(parent, inflater.inflate(R.layout.row_add_item, parent, false)) {

            /**
             * The label is set once in init; bind only swaps the click action.
             */
            private val addButton = itemView.findViewById<AppCompatButton>(R.id.add_title)

            init {
                addButton.text = parent.context.getString(R.string.add_signature)
            }

            fun bind(onClickListener: View.OnClickListener) {
                addButton.setOnClickListener(onClickListener)
            }
        }
    }

    /**
     * Callbacks for actions the adapter leaves to its host. onDeleteSignaturePressed gets a
     * signature index. onCDWResetWithExitingSignatures fires when the CDW result is tapped while
     * signatures exist.
     */
    interface SignatureAdapterListener {
        fun onDeleteSignaturePressed(index: Int)
        fun onCDWResetWithExitingSignatures()
    }

    /**
     * TextWatcher that reports the final text together with the index of the signature currently
     * bound. Only afterTextChanged acts.
     */
    class PositionTextWatcher(private val onEmailChangeListener: (String, Int) -> Unit) :
        TextWatcher {

        private var position: Int = 0
        /**
         * Starts false, so text set before the first bind is not reported.
         */
        private var allowCallback: Boolean = false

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

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

    }


}
