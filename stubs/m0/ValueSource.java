// Stand-in for firebase-encoders' protobuf property builder (AtProtobuf, not served), shipped as
// m0.ValueSource: value() gives the annotation that a FieldDescriptor builder stores as property.
package m0;

import java.lang.annotation.Annotation;

public interface ValueSource {
    Annotation value();
}
