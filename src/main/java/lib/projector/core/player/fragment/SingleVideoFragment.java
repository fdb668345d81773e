package lib.projector.core.player.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.fenrilor.screenmirroring.castvideototv.R;

/**
 * Plays the "path" argument once its view is made. The single screen hands the string "null" for
 * the file it was opened with, so that path plays the host screen's "filePath" extra.
 */
public class SingleVideoFragment extends Fragment {

    public VideoView videoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hh_pro_fragment_video, container, false);
        this.videoView = view.findViewById(R.id.videoView);
        String path = getArguments().getString("path");
        // Compares with the string "null". An absent argument is a real null and goes to the
        // player unchanged.
        if ("null".equals(path)) {
            path = requireActivity().getIntent().getStringExtra("filePath");
        }
        this.videoView.setVideoPath(path);
        this.videoView.start();
        return view;
    }

    /**
     * Only valid after onCreateView. Before it videoView is null, and this throws.
     */
    public void releasePlayer() {
        this.videoView.stopPlayback();
    }
}
