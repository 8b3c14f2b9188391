/*
 * Relays ad loading results. loadProfiles starts a SequentialAdLoader over the given profiles and
 * subscribes to it, and update forwards each AdQueueItem it receives to this object's own
 * observers.
 */
package app.image;

import com.calldorado.android.ad.AdLoadingService;

import java.util.Observable;
import java.util.Observer;

public class AdLoadingObserver extends Observable
  implements Observer
{
  private static final String TAG = AdLoadingObserver.class
    .getSimpleName();

  public void loadProfiles(AdLoadingService adLoadingService, BannerPriorityParser adProfileModels, AdQueueItem.ResultSource resultSource)
  {
    if (adProfileModels != null)
      AppLog.logDebug(TAG, "adProfileModels.size() = " + 
        adProfileModels.size());
    else
      AppLog.logDebug(TAG, "adProfileModels=" + adProfileModels);
    SequentialAdLoader sequentialAdLoader = new SequentialAdLoader(adLoadingService, adProfileModels, resultSource);
    sequentialAdLoader.addObserver(this);
    // Observers must be registered before loadNext, or they miss the first result.
    sequentialAdLoader.loadNext();
  }

  @Override
  public synchronized void update(Observable observable, Object obj)
  {
    AdQueueItem adQueueItem = (AdQueueItem)obj;
    if (adQueueItem != null)
      AppLog.logDebug(TAG, "Zone loaded" + adQueueItem.toString());
    else
      AppLog.logDebug(TAG, "adResultSet=" + adQueueItem);

    // java.util.Observable ignores notifyObservers unless setChanged was called first.
    setChanged();

    notifyObservers(adQueueItem);
  }
}
