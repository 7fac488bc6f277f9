package feedwallprovider;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.bralavo.domain.GetBralaVoThreadsDomainBody;
import app.velvelix.BralaVoThreadDomainModel;

import io.reactivex.Single;

/** Pages of a channel's threads, as the feed wall list shows them; implemented by BralaVoStorage. */
public interface BralaVoLiveDataProvider {

    Single<LiveData<PagedList<BralaVoThreadDomainModel>>> getPaginatedThreadsForChannel(GetBralaVoThreadsDomainBody domainBody);
}
