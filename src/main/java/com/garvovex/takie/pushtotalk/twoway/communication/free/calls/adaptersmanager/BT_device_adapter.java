/*
 * Shows a list of Bluetooth devices in a RecyclerView, one row per entry, each row holding the
 * device name and a connect button. The adapter keeps the list reference it was given rather than
 * a copy, so the caller's later changes to that list only appear after it notifies the adapter. A
 * tap on a row's button goes through the row holder to the single listener set with
 * setBtDeviceOnClick, along with the tapped view and the row's adapter position.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.adaptersmanager;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.interfaces.BT_device_on_click;

import java.util.ArrayList;

public class BT_device_adapter extends RecyclerView.Adapter<BT_device_adapter.MyViewHolder> {

    Context context;
    ArrayList<BluetoothDevice> bluetoothDevices;
    /**
     * Optional; taps are ignored while it is null, so it can be set after the adapter is attached
     * to the RecyclerView.
     */
    BT_device_on_click btDeviceOnClick;

    public BT_device_adapter(Context context, ArrayList<BluetoothDevice> bluetoothDevices) {
        this.context = context;
        this.bluetoothDevices = bluetoothDevices;
    }

    @NonNull
    @Override
    public BT_device_adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while still
        // using the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.single_bt_device, parent, false);
        return new BT_device_adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BT_device_adapter.MyViewHolder holder, int position) {
        // Only the name is bound; the listener gets a position, not a device, so it has to look
        // the device up in the same list.
        holder.txt_bt_device_name.setText(bluetoothDevices.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return bluetoothDevices.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt_bt_device_name;
        MaterialButton btn_connect_device;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_bt_device_name = itemView.findViewById(R.id.txt_bt_device_name);
            btn_connect_device = itemView.findViewById(R.id.btn_connect_device);
            // The method reference wraps onClick in a new listener; the effect is the same as
            // passing this.
            btn_connect_device.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View v) {
            if (btDeviceOnClick != null) {
                // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) while a row is being
                // removed or a layout is pending, so the receiver should check for it before
                // indexing the list.
                btDeviceOnClick.on_btdeviceclick(v, getAdapterPosition());
            }
        }
    }

    public void setBtDeviceOnClick(BT_device_on_click btDeviceOnClick) {
        this.btDeviceOnClick = btDeviceOnClick;
    }
}
