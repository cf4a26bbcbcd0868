// Stand-in for the configuration TextClassifierWrapper is built with (not read in these fragments).
package unnamed

interface ClassifierConfig
