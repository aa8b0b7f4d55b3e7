/*
 * Base for the train booking binding: holds the three passenger edit fields and the Employee model
 * that subclasses bind to them through setEmployee.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.model.Employee;

public abstract class TrainBookBaseBinding extends ViewDataBinding {

    public TrainBookBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                   RecyclerView rvTrainBookPassenger, TextView tvTrainBookAdd,
                                   TextView tvTrainBookArrivePort, TextView tvTrainBookArriveTime,
                                   EditText inputFirst, TextView tvTrainBookDate, TextView tvTrainBookDepartPort,
                                   TextView tvTrainBookDepartTime, TextView tvTrainBookDuration,
                                   EditText inputSecond, TextView tvTrainBookNo, EditText inputThird,
                                   ImageView tvTrainBookPicker, TextView tvTrainBookPrice,
                                   TextView tvTrainBookSeat, TextView tvTrainBookTimeline
    ) {
        super(bindingComponent, root, localFieldCount);
        // Of the sixteen views received, only the three EditTexts are kept as fields.
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.inputThird = inputThird;
    }

    public final EditText inputFirst;
    public final EditText inputSecond;
    public final EditText inputThird;

    /**
     * Set by setEmployee implementations and read by their inverse listeners; while it is null,
     * typed text is not stored in any model.
     */
    public Employee employee;


    public abstract void setEmployee(Employee employee);

}
