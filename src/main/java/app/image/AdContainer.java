/*
 * Runs an ad waterfall for one zone. The profiles listed for the zone's provider ids are tried one
 * at a time, with index as the shared cursor, and loadProvider and advance call each other until
 * an adapter starts loading or the list runs out. When the list runs out, the TargetingManager is
 * reset.
 */
package app.image;

import android.content.Context;

import com.calldorado.android.ui.CallerIdActivity;

import java.util.ArrayList;

public final class AdContainer
{
  private ConfigManager adSettings;
  private AdComponent currentProvider;
  private Context context;
  private AdProfileModel currentProfile;
  private AdZone zoneRepository = null;
  private String zoneName = null;
  private TargetingManager finishHandler;
  private AdComponent pendingProvider = null;
  private ArrayList<AdProfileModel> profiles;
  int index = 0;

  public AdContainer(CallerIdActivity activity, String zone)
  {
    this.adSettings = ConfigManager.getInstance(activity.getApplicationContext());
    this.zoneRepository = this.adSettings.getAdZone();
    this.context = activity;
    this.zoneName = zone;

    this.finishHandler = this.adSettings.getTargetingManager();
    this.profiles = new ArrayList();
    this.profiles = this.zoneRepository.getProfilesForIds(this.zoneRepository.getProviderIdsForZone(zone));
  }

  public void startLoading()
  {
    if ((this.zoneRepository == null) && (this.zoneRepository.getProfilesForIds(this.zoneRepository.getProviderIdsForZone(this.zoneName)).isEmpty()))
      return;
    if (!this.adSettings.getClientConfig().isEnabled())
      return;
    loadProvider();
  }

  public Context getContext()
  {
    return this.context;
  }

  public TargetingManager getFinishHandler()
  {
    return this.finishHandler;
  }

  public AdProfileModel getCurrentProfile() {
    return this.currentProfile;
  }

  private void loadProvider()
  {
    this.pendingProvider = null;
    // A null or empty list, or a cursor already at the end, goes straight to advance, which ends
    // the run with a reset.
    if (this.profiles == null || this.profiles.isEmpty() || this.index == this.profiles.size()) {
      advance();
      return;
    }
    this.currentProfile = ((AdProfileModel)this.profiles.get(this.index));
    this.currentProfile.applyConfig();
    if (!this.currentProfile.isValid()) {
      advance();
      return;
    }

    // A null adapter is handled like an invalid profile. A non-null adapter is initialized with
    // the activity context, and the interstitial adapter calls advance itself when its load fails.
    this.currentProvider = AdLoaderFactory.createDfpAdapter(this.currentProfile.getProvider(), this);
    if (this.currentProvider != null) {
      this.currentProvider.initialize(this.context);
    } else {
      advance();
      return;
    }
  }

  /**
   * The cursor moves before it is checked. Example: with three profiles, a failure at index 2
   * makes index 3, and 3 >= 3 ends the run with reset instead of loading.
   */
  public void advance() {
    this.index += 1;

    if (this.profiles == null || this.index >= this.profiles.size()) {
      this.finishHandler.reset();
      return;
    }
    loadProvider();
  }
}
