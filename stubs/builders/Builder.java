// Stand-in for play-services-oss-licenses' license list loader under its renamed name (not served):
// OssLicensesMenuActivity.s; the app only names its type.
package builders;

public class Builder {
}
