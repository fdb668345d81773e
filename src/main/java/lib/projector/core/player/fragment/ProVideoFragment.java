package lib.projector.core.player.fragment;

import com.fenrilor.screenmirroring.castvideototv.HH_ProActivity.HH_ProActMainPlayer;

/**
 * The projector screen's player. Its phone copy ("type" 1) drives the projection: it resumes the
 * projector player and the lights when it resumes, and pauses both when it pauses.
 */
public class ProVideoFragment extends SingleVideoFragment {

    @Override
    public void onResume() {
        super.onResume();
        // A missing "type" reads as 0 and leaves the lights alone. For 1 the host must be an
        // HH_ProActMainPlayer, or the cast throws.
        if (getArguments().getInt("type") == 1) {
            ((HH_ProActMainPlayer) requireActivity()).resumeLights();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getArguments().getInt("type") == 1) {
            ((HH_ProActMainPlayer) requireActivity()).pauseLights();
        }
    }
}
