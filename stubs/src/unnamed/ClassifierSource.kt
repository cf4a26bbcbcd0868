// Stand-in for the classifier source TextClassifierWrapper is built with (not read in these fragments).
package unnamed

interface ClassifierSource
