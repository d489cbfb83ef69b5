package app.databinding2;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.footer.PdpFooterViewModel;
import com.veldavan.dal.network.services.propertyService.models.MLS;
import com.veldavan.veldavan.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public class TrecDisclaimerBindingImpl extends PdpFooterBinding  {

    /**
     * Ids of views without binding expressions, and the slots mapBindings gives them: 6 to 10.
     * Slots 0 to 5 are the root and the views with bindings, whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    /**
     * Slot 5. It shows the formatted refresh time and is GONE when there is none.
     */
    public final TextView lastUpdatedText;

    static {
        viewIdMap.put(R.id.contactUsButton, 6);
        viewIdMap.put(R.id.privacyPolicyButton, 7);
        viewIdMap.put(R.id.ccpa, 8);
        viewIdMap.put(R.id.tosButton, 9);
        viewIdMap.put(R.id.hudLogo, 10);
    }

    public TrecDisclaimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, null, viewIdMap));
    }

    private TrecDisclaimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The superclass receives slots in its own parameter order (8, 6, 10, 4, 3, 7, 1, 2, 9),
        // not slot order. Changing this order would hand the wrong views to its fields.
        super(bindingComponent, view, 1
                , (TextView) objects[8]
                , (TextView) objects[6]
                , (FrameLayout) objects[10]
                , (TextView) objects[4]
                , (ImageView) objects[3]
                , (TextView) objects[7]
                , (TextView) objects[1]
                , (TextView) objects[2]
                , (TextView) objects[9]
        );
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.lastUpdatedText = (TextView) objects[5];
        this.lastUpdatedText.setTag(null);
        this.valueText.setTag(null);
        this.iconView.setTag(null);
        this.footerText.setTag(null);
        this.leftText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask read by executeBindings, so assigning it alone, rather than
            // ORing, still marks every view for refresh.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((PdpFooterViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each notified field id to one bit: 0 sets 0x1 (all views), 258 sets 0x2 (brokerage
     * notice), 257 sets 0x4 (consumer notice), 102 sets 0x8 (icon visibility), 169 sets 0x10
     * (disclaimer text) and 265 sets 0x20 (last-updated line). An unknown id returns false and
     * sets nothing.
     */
    private boolean onChangeModel(PdpFooterViewModel footer, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 258) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 257) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 102) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 169) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 265) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 289 is the only one accepted. It goes through setFooter, so registration,
        // notification and rebind happen just as for a direct call.
        if (289 == variableId) {
            setFooter((PdpFooterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFooter(@Nullable PdpFooterViewModel footer) {
        // Makes this binding the listener for local field 0, dropping any earlier footer's
        // registration. Later notifications from this footer then arrive at onFieldChange with
        // localFieldId 0.
        updateRegistration(0, footer);
        this.model = footer;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits in one locked step, so bits set by a notification
            // during this pass remain for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PdpFooterViewModel footer = model;
        // When the footer is null, every text stays null and the null tests below hide the
        // last-updated and disclaimer views. hasLogo falls back to false, which hides the icon.
        String lastUpdateText = null;
        int lastUpdateTextVisibility = 0;
        String inlineTxtJavaLangStringValue = null;
        SpannableString inlineTxtViewModelBrokerageDisclaimerTxtSpanJavaLangObjectJavaLangObject = null;
        int footerViewVisibility = 0;
        SpannableString inlineTxtViewModelConsumerDisclaimerTxtSpanJavaLangObjectJavaLangObject = null;
        int inlineTxtJavaLangStringValueJavaLangObjectVisibility = 0;

        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x43L) != 0) {
                if(footer != null) {
                    // The span runs from 0 to 41, the full length of this 41-character text, so
                    // the whole notice takes the colour. Flag 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge would not
                    // be coloured.
                    inlineTxtViewModelBrokerageDisclaimerTxtSpanJavaLangObjectJavaLangObject = new SpannableString("TREC Information About Brokerage Services");
                    int color = footer.getResources().getColor(R.color.link_highlight_color);
                    inlineTxtViewModelBrokerageDisclaimerTxtSpanJavaLangObjectJavaLangObject.setSpan(new ForegroundColorSpan(color), 0, 41, 33);
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (footer != null) {
                    // Disclaimer followed by the copyright statement; blank text counts as absent
                    MLS mls = footer.getMls();
                    MLS.Regulations regulations;
                    String disclaimer;
                    if (mls == null || (regulations = mls.getRegulations()) == null
                            || (disclaimer = regulations.getDisclaimer()) == null
                            || (inlineTxtJavaLangStringValue = disclaimer + " ") == null) {
                        inlineTxtJavaLangStringValue = "";
                    }
                    MLS copyrightMls = footer.getMls();
                    if (copyrightMls != null) {
                        MLS.Regulations copyrightRegulations = copyrightMls.getRegulations();
                        if (copyrightRegulations != null) {
                            String copyrightStatement = copyrightRegulations.getCopyrightStatement();
                            if (copyrightStatement != null) {
                                inlineTxtJavaLangStringValue = inlineTxtJavaLangStringValue + copyrightStatement;
                            }
                        }
                    }
                    if (StringsKt.isBlank(inlineTxtJavaLangStringValue)) {
                        inlineTxtJavaLangStringValue = null;
                    }
                }
                // Null text hides valueText with GONE so it takes no space, while any non-blank
                // text makes it VISIBLE.
                boolean inlineTxtJavaLangStringValueJavaLangObjectVisibilityFlag = inlineTxtJavaLangStringValue == null;
                if ((dirtyFlags & 0x51L) != 0) {
                    if(inlineTxtJavaLangStringValueJavaLangObjectVisibilityFlag) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                inlineTxtJavaLangStringValueJavaLangObjectVisibility = inlineTxtJavaLangStringValueJavaLangObjectVisibilityFlag ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if(footer != null) {
                    // Here 31 is the full length of this text, so the colour covers the whole
                    // notice.
                    inlineTxtViewModelConsumerDisclaimerTxtSpanJavaLangObjectJavaLangObject = new SpannableString("TREC Consumer Protection Notice");
                    int color = footer.getResources().getColor(R.color.link_highlight_color);
                    inlineTxtViewModelConsumerDisclaimerTxtSpanJavaLangObjectJavaLangObject.setSpan(new ForegroundColorSpan(color), 0, 31, 33);
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (footer != null) {
                    MLS mls = footer.getMls();
                    if (mls != null) {
                        String lastRefreshed = mls.getLastRefreshed();
                        if (lastRefreshed != null) {
                            // The refresh time arrives in UTC and is shown in the local time zone
                            try {
                                // Parses the value as UTC, then reuses the same formatter in the
                                // device time zone with two output patterns. The day comes out as
                                // M/dd/yy and the time as h:mma, with the AM/PM marker taken from
                                // the default locale. Example: 18:00 UTC seen in a zone five hours
                                // behind gives 1:00PM. parse(String) stops after the seconds, so
                                // trailing characters such as fractions are ignored, while text
                                // that does not begin in this pattern throws ParseException.
                                Locale locale = Locale.getDefault();
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
                                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                                Date date = format.parse(lastRefreshed);
                                // The zone changes only after parsing, so the input is read as UTC
                                // and the same instant is shown in local time.
                                format.setTimeZone(TimeZone.getDefault());
                                format.applyPattern("M/dd/yy");
                                String day = format.format(date);
                                format.applyPattern("h:mma");
                                lastUpdateText = "Updated on " + day + " at " + format.format(date);
                            } catch (ParseException e) {
                                // A malformed time is logged with the expected pattern and leaves
                                // lastUpdateText null, which hides the line instead of failing the
                                // bind pass.
                                Object[] args = new Object[0];
                                timber.log.Timber.e(e, "parseFormat: yyyy-MM-dd'T'HH:mm:ss", args);
                                lastUpdateText = null;
                            } catch (Error e) {
                                // An Error thrown while parsing or formatting is logged as well,
                                // and it also leaves the line hidden.
                                timber.log.Timber.e(e);
                                lastUpdateText = null;
                            }
                        }
                    }
                }
                boolean lastUpdateTextNull = lastUpdateText == null;
                if ((dirtyFlags & 0x61L) != 0) {
                    if(lastUpdateTextNull) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                lastUpdateTextVisibility = lastUpdateTextNull ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x49L) != 0) {
                // A null footer counts as having no logo, so the icon view is GONE; only a true
                // hasLogo makes it VISIBLE.
                boolean hasLogo = footer != null ? footer.getHasLogo() : false;
                if ((dirtyFlags & 0x49L) != 0) {
                    if(hasLogo) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                footerViewVisibility = hasLogo ? View.VISIBLE : View.GONE;
            }
        }

        // Views are written only for masks that matched in this pass, so a view whose bits were
        // not set keeps its previous text and visibility.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastUpdatedText, lastUpdateText);
            this.lastUpdatedText.setVisibility(lastUpdateTextVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, inlineTxtJavaLangStringValue);
            this.valueText.setVisibility(inlineTxtJavaLangStringValueJavaLangObjectVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.iconView.setVisibility(footerViewVisibility);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, inlineTxtViewModelBrokerageDisclaimerTxtSpanJavaLangObjectJavaLangObject);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftText, inlineTxtViewModelConsumerDisclaimerTxtSpanJavaLangObjectJavaLangObject);
        }
    }
}
