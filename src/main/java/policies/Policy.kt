// Declaration for the measure policy a MeasureFactory pairs with a node.
package policies

interface Policy
