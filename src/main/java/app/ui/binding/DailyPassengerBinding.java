package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util.DateUtils;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.DailyPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.OriginUser;

/**
 * Binds a DailyPassenger to a ten-slot layout. One dirty-flag word decides what the next i() pass
 * pushes into the views and whether it installs the listeners.
 */
public class DailyPassengerBinding extends DailyPassengerBindingBase  {

    /**
     * Null because the layout has no included sub-layouts.
     */
    public static final ViewDataBinding.d_2 sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 8 and 9 hold views that have ids but no
     * bound data.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvCardType, 8);
        sViewsWithIds.put(R.id.btnPassenger, 9);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.EditText nameEdit;
    public final android.widget.RadioButton maleRadio;
    public final android.widget.RadioButton femaleRadio;
    public final android.widget.TextView typeText;
    public final android.widget.EditText numberEdit;
    // listeners
    public c.k.g_2 originTextListener = new c.k.g_2() {
        @Override
        public void a() {
            // Inverse of passenger.cardNo
            String passengerNumber = c.k.j.c_2.a(inputField);
            OriginUser passenger = dailyPassenger;
            boolean passengerNotNull = (passenger) != (null);
            if (passengerNotNull) {
                passenger.setCardNo(passengerNumber);
            }
        }
    };
    public c.k.g_2 nameTextListener = new c.k.g_2() {
        @Override
        public void a() {
            // Inverse of passenger.name
            String passengerName = c.k.j.c_2.a(nameEdit);
            DailyPassenger passenger = dailyPassenger;
            boolean passengerNotNull = (passenger) != (null);
            if (passengerNotNull) {
                passenger.setName(passengerName);
            }
        }
    };
    /**
     * Each radio button writes the single male flag. Checking either button yields the same value:
     * male=true from maleRadio, male=false from femaleRadio.
     */
    public c.k.g_2 maleCheckListener = new c.k.g_2() {
        @Override
        public void a() {
            // Inverse of user.male
            boolean maleChecked = maleRadio.isChecked();
            OriginUser user = dailyPassenger;
            boolean userNotNull = (user) != (null);
            if (userNotNull) {
                user.setMale(maleChecked);
            }
        }
    };
    /**
     * Negated so that checking femaleRadio stores male=false. Unchecking it would store true, so
     * both buttons must stay in one radio group or the flag can flip back.
     */
    public c.k.g_2 femaleCheckListener = new c.k.g_2() {
        @Override
        public void a() {
            // Inverse of user.male, negated for the female option
            boolean femaleChecked = femaleRadio.isChecked();
            OriginUser user = dailyPassenger;
            boolean userNotNull = (user) != (null);
            if (userNotNull) {
                user.setMale(!femaleChecked);
            }
        }
    };
    public c.k.g_2 numberTextListener = new c.k.g_2() {
        @Override
        public void a() {
            // Inverse of passenger.phone
            String passengerPhone = c.k.j.c_2.a(numberEdit);
            DailyPassenger passenger = dailyPassenger;
            boolean passengerNotNull = (passenger) != (null);
            if (passengerNotNull) {
                passenger.setPhone(passengerPhone);
            }
        }
    };

    /**
     * The 10 must equal the number of binding slots. The indices 0..9 used below must stay within
     * it.
     */
    public DailyPassengerBinding(c.k.e_2 bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The slot indices here must match sViewsWithIds and the layout's tag order. A shift puts a
     * wrong view under a cast, which throws ClassCastException.
     */
    public DailyPassengerBinding(c.k.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags used for slot lookup so the views carry no binding markers after
        // construction.
        this.inputField.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEdit = (android.widget.EditText) bindings[1];
        this.nameEdit.setTag(null);
        this.maleRadio = (android.widget.RadioButton) bindings[2];
        this.maleRadio.setTag(null);
        this.femaleRadio = (android.widget.RadioButton) bindings[3];
        this.femaleRadio.setTag(null);
        this.typeText = (android.widget.TextView) bindings[4];
        this.typeText.setTag(null);
        this.numberEdit = (android.widget.EditText) bindings[7];
        this.numberEdit.setTag(null);
        this.labelView.setTag(null);
        w(root);
        // Starts with only the listener flag (0x2). The first pass then installs listeners and
        // still pushes values, because the mask 0x3 includes 0x2.
        invalidateAll();
    }

    /**
     * Replaces any pending flags with 0x2, which forces a full refresh plus listener install.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        v();
    }

    /**
     * Reports pending work whenever any dirty bit is set.
     */
    @Override
    public boolean p() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDailyPassenger(DailyPassenger dailyPassenger) {
        this.dailyPassenger = dailyPassenger;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        b(10);
        super.v();
    }
    @Override
    public void i() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String passengerName = null;
        java.lang.String passengerBirthdate = null;
        java.lang.String formattedBirthdate = null;
        boolean passengerMale = false;
        boolean femaleChecked = false;
        java.lang.String passengerCardTypeStr = null;
        java.lang.String passengerCardNo = null;
        java.lang.String passengerPhone = null;
        boolean maleChecked = false;
        DailyPassenger dailyPassenger = this.dailyPassenger;
        // Runs for either bit. With a null passenger every view is cleared to null/false, except
        // femaleRadio, which ends up checked because male defaults to false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dailyPassenger != null) {
                passengerName = dailyPassenger.getName();
                passengerBirthdate = dailyPassenger.getBirthdate();
                passengerMale = dailyPassenger.isMale();
                passengerCardTypeStr = dailyPassenger.getCardTypeStr();
                passengerCardNo = dailyPassenger.getCardNo();
                passengerPhone = dailyPassenger.getPhone();
                maleChecked = passengerMale;
            }
            // Called even when the passenger is null, so formatDate receives a null birthdate in
            // that case.
            formattedBirthdate = DateUtils.formatDate(passengerBirthdate, "yyyy-MM-dd");
            femaleChecked = !passengerMale;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            c.k.j.c_2.c(inputField, passengerCardNo);
            c.k.j.c_2.c(this.nameEdit, passengerName);
            c.k.j.a.a(maleRadio, maleChecked);
            c.k.j.a.a(femaleRadio, femaleChecked);
            c.k.j.c_2.c(typeText, passengerCardTypeStr);
            c.k.j.c_2.c(numberEdit, passengerPhone);
            c.k.j.c_2.c(labelView, formattedBirthdate);
        }
        // Listeners are installed only on the flagged pass, not on every data change.
        if ((dirtyFlags & 0x2L) != 0) {
            c.k.j.c_2.d(this.inputField, null, null, null, originTextListener);
            c.k.j.c_2.d(this.nameEdit, null, null, null, nameTextListener);
            c.k.j.a.b(this.maleRadio, null, maleCheckListener);
            c.k.j.a.b(this.femaleRadio, null, femaleCheckListener);
            c.k.j.c_2.d(this.numberEdit, null, null, null, numberTextListener);
        }
    }
    // dirty flags: 0x1L dailyPassenger changed, 0x2L listeners still to be installed
    public long mDirtyFlags = 0xffffffffffffffffL;
}
