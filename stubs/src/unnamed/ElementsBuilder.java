// Stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder: the element names in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ElementsBuilder {
    public final String serialName;
    public final List elementNames = new ArrayList();

    public ElementsBuilder(String serialName) {
        this.serialName = serialName;
    }
}
