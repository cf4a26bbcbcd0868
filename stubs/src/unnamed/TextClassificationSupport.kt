// Stand-in for the interface TextClassifierWrapper implements (no members are overridden).
package unnamed

interface TextClassificationSupport
