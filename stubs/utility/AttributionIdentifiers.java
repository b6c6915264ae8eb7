// Stand-in for the Facebook SDK's AttributionIdentifiers: this device has none to give.
package utility;

public final class AttributionIdentifiers {
}
