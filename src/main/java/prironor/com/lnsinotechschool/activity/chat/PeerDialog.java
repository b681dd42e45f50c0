package prironor.com.lnsinotechschool.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.moor.imkf.model.entity.Peer;

import java.util.ArrayList;
import java.util.List;

import prironor.com.school.R;

/**
 * Lists the customer-service peers of argument "Peers"; a tap opens ChatActivity with that peer.
 */
public class PeerDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_peer_layout, container, false);
        @SuppressWarnings("unchecked")
        final List<Peer> peers = (List<Peer>) getArguments().getSerializable("Peers");
        List<String> names = new ArrayList<>();
        for (Peer peer : peers) {
            names.add(TextUtils.isEmpty(peer.getName()) ? peer.getId() : peer.getName());
        }
        ListView listView = (ListView) view.findViewById(R.id.peerLv);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("PeerId", peers.get(position).getId());
                startActivity(intent);
                dismiss();
            }
        });
        return view;
    }
}
