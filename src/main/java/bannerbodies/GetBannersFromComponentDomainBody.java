package bannerbodies;

/** Asks for the stored banners shown on one component. */
public final class GetBannersFromComponentDomainBody {

    public final int componentId;

    public GetBannersFromComponentDomainBody(int componentId) {
        this.componentId = componentId;
    }
}
