// Declaration for the measure policy a decompiled MeasureFactory pairs with a node.
package policies

interface Policy
