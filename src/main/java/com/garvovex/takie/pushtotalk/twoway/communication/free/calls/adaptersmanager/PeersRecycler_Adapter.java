/*
 * Shows Wi-Fi Direct peers in a RecyclerView, one row per WifiP2pDevice, each row holding the
 * peer's deviceName and a connect button. The adapter holds the caller's list itself, not a copy,
 * so after any change to that list the caller has to notify the adapter. A tap on a row's button
 * reaches the SinglePeerListener set through setSinglepeerlistener, which gets the view and the
 * row's adapter position and has to map that back into the same list.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.adaptersmanager;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.R;
import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.interfaces.SinglePeerListener;

import java.util.ArrayList;

public class PeersRecycler_Adapter extends RecyclerView.Adapter<PeersRecycler_Adapter.MyViewHolder> {

    ArrayList<WifiP2pDevice> devices;
    Context context;
    /**
     * Optional; while it is null, button taps do nothing.
     */
    SinglePeerListener singlepeerlistener;

    public PeersRecycler_Adapter(ArrayList<WifiP2pDevice> devices, Context context) {
        this.devices = devices;
        this.context = context;
    }

    @NonNull
    @Override
    public PeersRecycler_Adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated without attaching so that RecyclerView controls when they enter the
        // parent.
        View view = LayoutInflater.from(context).inflate(R.layout.single_peer_layout, parent, false);
        return new PeersRecycler_Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PeersRecycler_Adapter.MyViewHolder holder, int position) {
        // deviceName is read directly from the peer object each time a row is bound or rebound.
        holder.txt_peer_name.setText(devices.get(position).deviceName);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt_peer_name;
        MaterialButton btn_peer_connect;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_peer_name = itemView.findViewById(R.id.txt_peer_name);
            btn_peer_connect = itemView.findViewById(R.id.btn_peer_connect);
            // The holder itself is the click listener, so each row routes taps through its own
            // onClick.
            btn_peer_connect.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (singlepeerlistener != null) {
                // The position can be RecyclerView.NO_POSITION (-1) if the row is leaving the
                // list, so the listener should check for it before calling devices.get.
                singlepeerlistener.onPeerClick(v, getAdapterPosition());
            }
        }
    }

    public void setSinglepeerlistener(SinglePeerListener singlepeerlistener) {
        this.singlepeerlistener = singlepeerlistener;
    }
}
